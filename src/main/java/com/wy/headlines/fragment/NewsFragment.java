/*
 * Shows the news tabs: a TabLayout over a ViewPager of NewsPagerFragment pages, one per channel
 * title. getTab reads the titles from the "tab_menu_news" preference as a JSON array, or fetches
 * them with loadChannels. Both paths then build the pager and wire the listeners, so those steps
 * wait for the titles. New titles from the menu dialog rebuild the pages and are saved back.
 * Pull-to-refresh and BackTop are forwarded to the current page, and a "NewsTop" broadcast puts a
 * headline into the search button.
 */
package com.wy.headlines.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wy.headlines.R;
import com.wy.headlines.activity.SearchActivity;
import com.wy.headlines.adapter.ViewPagerAdapter;
import com.wy.headlines.bean.BaseEntity;
import com.wy.headlines.bean.NewsChannel;
import com.wy.headlines.databinding.FragmentNewsBinding;
import com.wy.headlines.dialog.NewsMenuDialog;
import com.wy.headlines.http.BaseObserver;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.http.RxSchedulers;
import com.wy.headlines.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class NewsFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private FragmentNewsBinding binding;
    /**
     * Channel titles in tab order; null until getTab or loadChannels fills it, and replaced by
     * saveTab on each change.
     */
    private String[] title;
    private ViewPagerAdapter adapter;
    /**
     * Pages in the same order as title, so one pager position indexes both.
     */
    private List<BaseFragment> fragments;
    private NewsTopReceiver newsTopReceiver;
    private SharedPreferences sharedPreferences;
    public static String TAG = "NEWS";

    class NewsTopReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String headline = intent.getStringExtra("NewsTop");
            // A broadcast without the extra restores the default search hint.
            binding.toolbarLayout.searchButton.setText( headline == null ? getString(R.string.search_find_news) : headline);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);

        // Must be set before getTab, which reads the saved titles from it.
        sharedPreferences = getActivity().getSharedPreferences("tab_menu_news", Context.MODE_PRIVATE);

        getTab();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        initBroadcast();
    }

    public void BackTop(){
        // adapter stays null until the titles have arrived, so a tap before then does nothing.
        if (adapter != null && adapter.getCount() > 0) {
            // Asks the adapter for the page at the current position and casts it, so every page
            // must be a NewsPagerFragment.
            NewsPagerFragment newsPagerFragment = (NewsPagerFragment) binding.viewPagerNews.getAdapter().instantiateItem(binding.viewPagerNews, binding.viewPagerNews.getCurrentItem());
            newsPagerFragment.BackTop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume; the receiver lives from the first resume until
        // the fragment is destroyed.
        getActivity().unregisterReceiver(newsTopReceiver);
    }

    private void initBroadcast() {
        //只注册一次，onDestroy 中注销
        if (newsTopReceiver != null) {
            return;
        }
        newsTopReceiver = new NewsTopReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("NewsTop");
        getActivity().registerReceiver(newsTopReceiver, filter);
    }

    private void onListener() {

        binding.toolbarLayout.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("TYPE", TAG));
            }
        });

        binding.refreshNews.setColorSchemeResources(R.color.colorPrimary, R.color.colorPressed);
        binding.refreshNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Like BackTop, the refresh goes to whichever page is on screen.
                NewsPagerFragment newsPagerFragment = (NewsPagerFragment) binding.viewPagerNews.getAdapter().instantiateItem(binding.viewPagerNews, binding.viewPagerNews.getCurrentItem());
                newsPagerFragment.Refresh();
            }
        });

        final NewsMenuDialog.OnMenuChange onMenuChange = new NewsMenuDialog.OnMenuChange() {
            @Override
            public void Change(String[] title) {
                CheckNewsMenu(title);
            }
        };
        binding.btnNewsMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given the current titles, so title must already be set; onListener
                // runs only after it is.
                NewsMenuDialog newsMenuDialog = new NewsMenuDialog(title);
                newsMenuDialog.show(getFragmentManager(), "NewsDialog");
                newsMenuDialog.setOnMenuChange(onMenuChange);
            }
        });
        // A menu the system recreated with the activity answers this tab again.
        NewsMenuDialog shown = (NewsMenuDialog) getFragmentManager().findFragmentByTag("NewsDialog");
        if (shown != null) shown.setOnMenuChange(onMenuChange);
    }

    private void CheckNewsMenu(String[] title) {
        adapter = null;
        // The list object is reused and refilled with fresh pages, one per title, so
        // onPageSelected indexes the new pages.
        fragments.clear();
        for (String tab : title) {
            fragments.add(NewsPagerFragment.newInstance(tab));
        }
        adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, title);
        binding.viewPagerNews.setAdapter(adapter);
        binding.tabLayoutNews.setupWithViewPager(binding.viewPagerNews);
        // Saving also replaces title, keeping the dialog and the preference in step with the new
        // tabs.
        saveTab(title);
    }

    private void saveTab(String[] title) {
        this.title = title;
        // Titles "A" and "B" are stored as the string ["A","B"], which getTab parses back.
        JSONArray tabMenuNews = new JSONArray();
        for (String s : title) {
            tabMenuNews.put(s);
        }
        getActivity().getSharedPreferences("tab_menu_news", Context.MODE_PRIVATE).edit().putString("tab_menu_news", tabMenuNews.toString()).apply();
    }

    private void loadChannels() {
      // Runs only when no titles were saved, as on a first launch.
      Observable<BaseEntity<List<NewsChannel>>> observable = new RetrofitFactory(getActivity()).getInstance().getNewsChannel();
      observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver<List<NewsChannel>>(getContext()) {
          @Override
          protected void Success(List<NewsChannel> data) {
              // Channel names are copied in server order and saved, so later launches read them
              // from preferences.
              title =  new String[data.size()];
              for (int i = 0; i < title.length; i++){
                  title[i] = data.get(i).getName();
              }
              saveTab(title);
              initViewPager();
              onListener();
          }

          @Override
          protected void NoData() {
              // Nothing is saved on empty data or on an error, so the next onCreateView fetches
              // again. Until then the pager and listeners are not set up.
              ToastUtil.Show(getActivity(), getString(R.string.get_data_null));
          }

          @Override
          protected void Error() {
              ToastUtil.Show(getActivity(), getString(R.string.internet_error));
          }
      });
    }

    private void getTab(){
        // A missing key means the channels were never fetched and saved.
        String tab = sharedPreferences.getString("tab_menu_news", null);
        if (tab == null) {
           loadChannels();
        } else {
            try {
                JSONArray jsonArray = new JSONArray(tab);
                title = new String[jsonArray.length()];
                // Each array element becomes one tab title, in stored order.
                for (int i = 0; i < jsonArray.length(); i++){
                    title[i] = jsonArray.getString(i);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
            // The preference path builds the pager at once; the network path does it in Success.
            initViewPager();
            onListener();
        }
    }

    private void initViewPager() {
        fragments = new ArrayList<>();

        for (String tab : title) {
            fragments.add(NewsPagerFragment.newInstance(tab));
        }

        // Built with the child manager, like CheckNewsMenu, so the pages are this fragment's own.
        adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, title);
        binding.viewPagerNews.setAdapter(adapter);
        // Only this first build adds the listener; CheckNewsMenu sets a new adapter on the same
        // ViewPager, which keeps it.
        binding.viewPagerNews.addOnPageChangeListener(this);
        binding.tabLayoutNews.setupWithViewPager(binding.viewPagerNews);
    }

    public void hideRefresh() {
        // Stops the pull-to-refresh spinner; public so it can be stopped from outside this
        // fragment.
        binding.refreshNews.setRefreshing(false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a page triggers its first load, which starts from onFragmentVisibleChange.
        fragments.get(position).onFragmentVisibleChange(true);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
