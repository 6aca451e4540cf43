/*
 * Shows the video list for one channel and loads it in pages of 20. The first load starts when the
 * page becomes visible, further pages load when the list is scrolled to the bottom, and Refresh
 * restarts from page 0 and replaces the list on the next success. isLoading keeps a single request
 * in flight, and page counts successful loads. A successful load either appends to the list and
 * notifies the inserted range, or builds a new adapter when the list is empty. No data and errors
 * are reported in the loading text or the footer row, and every outcome asks MainActivity to hide
 * the video refresh spinner.
 */
package com.wy.headlines.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wy.headlines.R;
import com.wy.headlines.activity.MainActivity;
import com.wy.headlines.adapter.video.RecyclerViewAdapter;
import com.wy.headlines.adapter.viewHolder.FooterViewHolder;
import com.wy.headlines.bean.BaseEntity;
import com.wy.headlines.bean.Video;
import com.wy.headlines.databinding.FragmentVideoPagerBinding;
import com.wy.headlines.http.BaseObserver;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.http.RxSchedulers;
import com.wy.headlines.utils.ToastUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VideoPagerFragment extends BaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_video_pager;
    }

    /**
     * Read from the arguments on each visibility change, not when the view is created.
     */
    private String channel;
    FragmentVideoPagerBinding binding;
    RecyclerViewAdapter adapter;
    /**
     * Held by the adapter as well; new items are appended in place and announced with a range
     * notification.
     */
    ArrayList<Video> list=new ArrayList<>();
    FooterViewHolder footerViewHolder;
    private boolean isLoading=false;
    /**
     * Index of the next page to request; 0 means nothing has loaded since creation or the last
     * Refresh.
     */
    private int page=0;
    private int startNum=0;
    /**
     * Set by Refresh and consumed by the next successful load, which then replaces the list rather
     * than appending.
     */
    private boolean isRefresh=false;
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        binding = (FragmentVideoPagerBinding) getBinding();
        // The shimmer placeholder runs until the first successful load hides the empty layout.
        binding.emptyLayout.startShimmerAnimation();
    }
    public static VideoPagerFragment newInstance(String title){
        VideoPagerFragment fragment = new VideoPagerFragment();
        Bundle bundle = new Bundle();
        // Stored under MENU and read back as the channel in onFragmentVisibleChange.
        bundle.putString(MENU, title);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // The channel name comes from the arguments set in newInstance; a null name makes loading
        // do nothing. A page being selected is told twice (visible hint and page change), so a
        // load already under way is not started again; a page hidden, or shown again once
        // loaded, loads nothing.
        channel=getArguments().getString(MENU);
        if(isVisible && !isLoading && list.isEmpty()) initRecyclerView();
    }

    private void initRecyclerView() {
            if(channel!=null){
                isLoading=true;
                Observable<BaseEntity<List<Video>>> observable = new RetrofitFactory().getInstance().getVideo(channel,page,20);
                observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver<List<Video>>(getContext()) {
                    @Override
                    protected void Success(List<Video> videos) {
                        // Clearing the list and dropping the adapter sends a refresh down the
                        // new-adapter branch below.
                        if(isRefresh){
                            isRefresh=false;
                            list.clear();
                            adapter=null;
                        }
                        if(list.size()>0) {
                            startNum=list.size();
                            list.addAll(videos);
                            // Inserted after the old items; for example 20 old items and 20 new
                            // give start 20 and count 20.
                            adapter.notifyItemRangeInserted(startNum,videos.size());
                        }
                        else {
                            list.addAll(videos);
                            adapter=new RecyclerViewAdapter(list);
                            binding.recyclerViewVideo.setAdapter(adapter);
                            // A new layout manager is set each time a new adapter is created,
                            // which happens on the first load and after each refresh.
                            binding.recyclerViewVideo.setLayoutManager(new LinearLayoutManager(getContext()));
                            // Called only when an adapter is created; it keeps one scroll
                            // listener across refreshes.
                            onListener();
                        }
                        // Counts only successful loads, so a load that fails is retried with the
                        // same page number.
                        page++;
                        if(getActivity()!=null)((MainActivity)getActivity()).hideVideoRefresh();
                        binding.emptyLayout.setVisibility(View.GONE);
                        isLoading=false;
                    }
                    @Override
                    protected void NoData() {
                        // With nothing loaded yet, the message goes in the loading text; otherwise
                        // it goes in the footer row if it is on screen.
                        if(page==0) binding.textLoading.setText(getString(R.string.get_data_null));
                        else {
                            footerViewHolder= (FooterViewHolder) getFooterViewHolder();
                            if (footerViewHolder!=null)footerViewHolder.setMessage(getString(R.string.no_data),false);
                        }
                        if(getActivity()!=null)((MainActivity)getActivity()).hideVideoRefresh();
                        isLoading=false;
                    }

                    @Override
                    protected void Error() {
                        // The footer click retries the same page; isLoading is cleared at the end
                        // of this callback, so a retry tap is not blocked.
                        binding.textLoading.setVisibility(View.GONE);
                        ToastUtil.Show(getContext(),getString(R.string.internet_error));
                        footerViewHolder= (FooterViewHolder) getFooterViewHolder();
                        if (footerViewHolder!=null) {
                            footerViewHolder.setMessage(getString(R.string.load_error), false);
                            footerViewHolder.getView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initRecyclerView();
                                }
                            });
                        }
                        if(getActivity()!=null)((MainActivity)getActivity()).hideVideoRefresh();
                        isLoading=false;
                    }
                });
            }
    }

    private void onListener() {
        // Clearing first leaves exactly one scroll listener attached.
        binding.recyclerViewVideo.clearOnScrollListeners();
        binding.recyclerViewVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically with direction 1 is false once the list cannot move further
                // down; this fires on every scroll event at the bottom, and isLoading blocks
                // repeats.
                if (!ViewCompat.canScrollVertically(recyclerView,1)){
                    if(!isLoading) initRecyclerView();
                }
            }
        });
    }
    public void BackTop(){
        // Does nothing when the list is empty.
        if(list.size()>0) binding.recyclerViewVideo.smoothScrollToPosition(0);
    }
    public void Refresh(){
        // A load under way ends first (and stops the spinner); two at once would mix their pages.
        if(isLoading) return;
        page=0;
        isRefresh=true;
        initRecyclerView();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops every player when this page pauses.
        JCVideoPlayer.releaseAllVideos();
    }
    private RecyclerView.ViewHolder getFooterViewHolder() {
        RecyclerView.ViewHolder holder=null;
        // Returns the holder at the adapter's last position, which callers cast to
        // FooterViewHolder, but only when that row is laid out on screen; otherwise it returns
        // null.
        if(list.size()>0&&binding.recyclerViewVideo.getLayoutManager().findViewByPosition(adapter.getItemCount()-1)!=null){
            View view=binding.recyclerViewVideo.getLayoutManager().findViewByPosition(adapter.getItemCount()-1);
            if(binding.recyclerViewVideo.getChildViewHolder(view)!=null) {
                holder = binding.recyclerViewVideo.getChildViewHolder(view);
            }
        }
        return holder;
    }
}
