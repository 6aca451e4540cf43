package com.wy.headlines.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnedex.se.ZZSDKManager;
import com.alnedex.se.callback.ZZReuqestListener;
import com.alnedex.se.model.ZZNews;
import com.alnedex.se.model.ZZNewsinfo;
import com.wy.headlines.R;
import com.wy.headlines.activity.MainActivity;
import com.wy.headlines.adapter.news.RecyclerViewAdapter;
import com.wy.headlines.adapter.viewHolder.FooterViewHolder;
import com.wy.headlines.bean.BaseEntity;
import com.wy.headlines.bean.News;
import com.wy.headlines.databinding.FragmentNewsPagerBinding;
import com.wy.headlines.http.BaseObserver;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.http.RxSchedulers;
import com.wy.headlines.utils.InitAdUtil;
import com.wy.headlines.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One channel page; it loads news on becoming visible and appends each further page when the list
 * is scrolled to the bottom.
 */
public class NewsPagerFragment extends BaseFragment {

    private FragmentNewsPagerBinding binding;
    private String channel;
    private RecyclerViewAdapter adapter;
    /**
     * page is the server page index, sent with a page size of 20 and advanced after every
     * delivered batch; startNum is where the latest batch began.
     */
    private int startNum = 0, page = 0;
    private boolean isRefresh = false;
    /**
     * True while a load is under way, so reaching the bottom again or a refresh asks for nothing
     * more until it ends.
     */
    private boolean isLoading = false;
    /**
     * The recommended tab's headline timer, cancelled when the page is destroyed.
     */
    private Timer topTimer;
    private List<News> newsList = new ArrayList<>();
    private FooterViewHolder footerViewHolder;
    private InitAdUtil initAdUtil;
    private int[] contentType = new int[]{ 1};
    private int[] displayType = new int[]{ 2, 4};
    private int[] linkType = new int[]{ 1};
    private ArrayList adList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This override replaces BaseFragment's, so the base binding is never inflated and the
        // base's abstract onCreateView hook is not called from here. Like the base it keeps the
        // binding, so a page whose view was destroyed comes back with its list.
        if (binding == null) binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_pager, container, false);
        return binding.getRoot();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_news_pager;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        binding = (FragmentNewsPagerBinding) getBinding();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        //初始化调用, once: a page is told again when selected again or when its view comes back
        if (channel != null) return;
        channel = getArguments().getString(MENU);
        initNewsType();
        saveTop();
    }

    public static NewsPagerFragment newInstance(String menu){
        NewsPagerFragment newsPagerFragment = new NewsPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MENU, menu);
        newsPagerFragment.setArguments(bundle);
        return newsPagerFragment;
    }

    private void loadNews() {
        // channel is set only in onFragmentVisibleChange, so nothing is requested before the page
        // has been shown.
        if (channel != null) {
            Observable<BaseEntity<List<News>>> news = new RetrofitFactory().getInstance().getNews(channel, page, 20);
            news.compose(RxSchedulers.compose()).subscribe(new BaseObserver<List<News>>(getContext()) {
                @Override
                protected void Success(List<News> data) {
                    initRecyclerView(data);
                }

                @Override
                protected void NoData() {
                    isLoading = false;
                    footerViewHolder = (FooterViewHolder) getFooterViewHolder(newsList, adapter, binding.recyclerViewPager);
                    if (footerViewHolder != null) {
                        footerViewHolder.setMessage(getString(R.string.no_data), false);
                    }
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).hideNewsRefresh();
                    }
                }

                @Override
                protected void Error() {
                    isLoading = false;
                    ToastUtil.Show(getContext(), getString(R.string.internet_error));
                    footerViewHolder = (FooterViewHolder) getFooterViewHolder(newsList, adapter, binding.recyclerViewPager);
                    if (footerViewHolder != null) {
                        footerViewHolder.setMessage(getString(R.string.load_error), false);
                        footerViewHolder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initNewsType();
                            }
                        });
                    }
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).hideNewsRefresh();
                    }
                }
            });
        }
    }

    private void saveTop(){
            // Only the recommended tab feeds the toolbar; the timer starts after 1 s and repeats
            // every 10 s until onDestroy. It sends through the application, which outlives the
            // page.
            if (channel != null && channel.equals("推荐")) {
                final Context context = getContext().getApplicationContext();
                topTimer = new Timer();
                topTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (newsList.size() > 0) {
                            // Picks a random loaded item; Math.random() is below 1, so the index
                            // stays within size - 1.
                            int i = (int) (Math.random() * newsList.size());
                            if (newsList.get(i).getNews() != null) {
                                context.sendBroadcast(new Intent().setAction("NewsTop").putExtra("NewsTop", newsList.get(i).getNews().getTitle()));
                            }
                        }
                    }
                }, 1000,10 * 1000);
            }
    }

    private void initNewsType() {
        isLoading = true;
        // The recommended tab loads from the ZZSDKManager feed; every other tab uses the server
        // API.
        if (channel.equals("推荐")) {
            LoadAdNews();
        } else {
            loadNews();
        }
    }

    private void LoadAdNews() {
        ZZSDKManager.listLoadmore(getContext(), "0x010100", 10, contentType, displayType, linkType, new ZZReuqestListener<ZZNews<ZZNewsinfo>>() {

            @Override
            public void onFailure(String errMsg) {
                Log.i("TAG", "Alnedex-onFailure" + errMsg);
                // Ends like a failed server load: the error shown and the spinner stopped.
                isLoading = false;
                ToastUtil.Show(getContext(), getString(R.string.internet_error));
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).hideNewsRefresh();
                }
            }

            @Override
            public void onSuccess(ZZNews<ZZNewsinfo> response, boolean offLine) {
                for (ZZNewsinfo news : response) {
                   News item = new News();
                   item.setCpack(news.getCpack());
                   item.setServerTime(news.getServer_time());
                   News.NewsBean bean = new News.NewsBean();
                   bean.setTitle(news.getTitle());
                   bean.setUrl(news.getUrl());
                   bean.setSrc(news.getSource());
                   // Appending "000" turns seconds into milliseconds, e.g. 1500000000 becomes
                   // 1500000000000.
                   bean.setUpdatedAt(Long.parseLong(news.getPublish_time() + "000"));
                   // Up to three image URLs are copied, in order, only when present.
                   if (news.getImgs().size() > 0) {
                       bean.setPic(news.getImgs().get(0).getUrl());
                   }
                   if (news.getImgs().size() > 1) {
                       bean.setPic2(news.getImgs().get(1).getUrl());
                   }
                   if (news.getImgs().size() > 2) {
                       bean.setPic3(news.getImgs().get(2).getUrl());
                   }
                   item.setNews(bean);
                   adList.add(item);
                }
                // adList is only a staging buffer and is cleared after its items are passed on.
                initRecyclerView(adList);
                adList.clear();
            }
        });
    }

    private void onListener() {
        adapter.setRefreshData(new RecyclerViewAdapter.RefreshData() {
            @Override
            public void refresh() {
                initNewsType();
            }
        });

        // A refresh builds a new adapter and comes here again; one scroll listener is kept.
        binding.recyclerViewPager.clearOnScrollListeners();
        binding.recyclerViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires on every scroll event while at the bottom; only one load runs at a time.
                if (!isLoading && !ViewCompat.canScrollVertically(recyclerView, 1)){
                    initNewsType();
                }
            }
        });
    }

    public void BackTop(){
        if (newsList.size() > 0) {
            binding.recyclerViewPager.smoothScrollToPosition(0);
        }
    }

    private void initRecyclerView(List<News> data) {
        // A pending refresh drops the old items so the branch below builds a fresh adapter.
        if (isRefresh){
            isRefresh = false;
            newsList.clear();
            adapter = null;
        }
        // With items already present the batch is inserted after them, where startNum points.
        if (newsList.size() > 0){
            startNum = newsList.size();
            newsList.addAll(data);
            adapter.notifyItemRangeInserted(startNum, data.size());
        }else{
            newsList.addAll(data);
            if (getActivity() != null){
                ((MainActivity) getActivity()).hideNewsRefresh();
            }
            // The first batch creates the adapter and registers the listeners, which need the
            // adapter to exist.
            adapter = new RecyclerViewAdapter(newsList);
            binding.recyclerViewPager.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerViewPager.setAdapter(adapter);
            onListener();
        }
        page++;
        isLoading = false;
    }

    public void Refresh() {
        // Restarts from the first server page; the list is cleared when the answer arrives, not
        // now. While a load is under way the pull only stops the spinner.
        if (isLoading) {
            ((MainActivity) getActivity()).hideNewsRefresh();
            return;
        }
        page = 0;
        isRefresh = true;
        initNewsType();
    }

    @Override
    public void onPause() {
        super.onPause();
        ZZSDKManager.saveSidTime(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topTimer != null) topTimer.cancel();
    }
}
