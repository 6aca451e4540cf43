package com.wy.headlines.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.wy.headlines.R;
import com.wy.headlines.adapter.viewHolder.FooterViewHolder;
import com.wy.headlines.bean.BaseEntity;
import com.wy.headlines.bean.News;
import com.wy.headlines.bean.Video;
import com.wy.headlines.databinding.ActivitySearchBinding;
import com.wy.headlines.fragment.VideoFragment;
import com.wy.headlines.http.BaseObserver;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.http.RxSchedulers;
import com.wy.headlines.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches news or videos (the "TYPE" extra: the news or video tab's TAG) by a keyword in their
 * titles, 20 at a time, the next page at the bottom, in the tabs' own rows.
 */
public class SearchActivity extends BaseActivity {
    private ActivitySearchBinding binding;
    private boolean isVideo;
    private String keyword;
    private int page = 0;
    private boolean isLoading = false;
    private List<News> newsList = new ArrayList<>();
    private List<Video> videoList = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setToolbar(binding.toolbarLayout.toolbar, null, true);
        // Anything but the video tab's TAG, a missing extra included, searches news.
        isVideo = VideoFragment.TAG.equals(getIntent().getStringExtra("TYPE"));
        binding.editSearch.setHint(isVideo ? R.string.search_find_video : R.string.search_find_news);
        binding.recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the bottom this loads the next page, unless no search has run yet or a page
                // is already on its way. A list shorter than the screen also counts as at the
                // bottom.
                if (!ViewCompat.canScrollVertically(recyclerView, 1) && adapter != null && !isLoading) load();
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        binding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) search();
                // Returns true only for the search key, so other editor actions keep their default
                // handling.
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }
        });
    }

    private void search() {
        keyword = binding.editSearch.getText().toString().trim();
        // A new search starts over at page 0 and drops the old adapter, so its first page makes a
        // new one.
        page = 0;
        newsList.clear();
        videoList.clear();
        // A null adapter also keeps the scroll listener from loading until the first page arrives.
        adapter = null;
        binding.recyclerViewSearch.setAdapter(null);
        binding.textSearchNull.setVisibility(View.GONE);
        load();
    }

    private void load() {
        // Set before the request, so the scroll listener sends no second request for the same
        // page.
        isLoading = true;
        if (isVideo) {
            // 20 per page; page counts from 0 and goes up by one for each page received.
            Observable<BaseEntity<List<Video>>> observable = new RetrofitFactory().getInstance().getSearchVideo(keyword, page, 20);
            observable.compose(RxSchedulers.compose()).subscribe(new SearchObserver<Video>(videoList));
        } else {
            Observable<BaseEntity<List<News>>> observable = new RetrofitFactory().getInstance().getSearchNews(keyword, page, 20);
            observable.compose(RxSchedulers.compose()).subscribe(new SearchObserver<News>(newsList));
        }
    }

    /**
     * Appends a page of results to the list the adapter shows.
     */
    private class SearchObserver<T> extends BaseObserver<List<T>> {
        private List<T> list;

        SearchObserver(List<T> list) {
            super(SearchActivity.this);
            this.list = list;
        }

        @Override
        protected void Success(List<T> data) {
            // The size before appending, so only the new rows are announced: 20 rows held plus 20
            // new gives positions 20 to 39.
            int start = list.size();
            list.addAll(data);
            // Made on the first page only, which shows everything in the list so far.
            if (adapter == null) {
                adapter = isVideo ? new com.wy.headlines.adapter.video.RecyclerViewAdapter(videoList)
                        : new com.wy.headlines.adapter.news.RecyclerViewAdapter(newsList);
                binding.recyclerViewSearch.setAdapter(adapter);
            } else {
                adapter.notifyItemRangeInserted(start, data.size());
            }
            // page advances only on success.
            page++;
            isLoading = false;
        }

        @Override
        protected void NoData() {
            // No result shows the no-data text; past the last page the footer says so, and
            // isLoading stays set so the bottom asks no more until the next search.
            if (page == 0) {
                binding.textSearchNull.setVisibility(View.VISIBLE);
            } else {
                // The last adapter position is taken as the footer. It gets the message only if it
                // is laid out and is a FooterViewHolder.
                RecyclerView.ViewHolder holder = binding.recyclerViewSearch.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
                if (holder instanceof FooterViewHolder) ((FooterViewHolder) holder).setMessage(getString(R.string.no_data), false);
            }
        }

        @Override
        protected void Error() {
            ToastUtil.Show(SearchActivity.this, getString(R.string.internet_error));
            // Clearing the flag lets the next scroll to the bottom ask for the same page again.
            isLoading = false;
        }
    }
}
