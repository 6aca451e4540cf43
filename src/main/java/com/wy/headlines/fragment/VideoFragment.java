/*
 * Hosts the video tabs: a ViewPager with one VideoPagerFragment per channel name, a tab strip,
 * pull-to-refresh and a menu dialog for editing the channels. getTabs takes the names from a JSON
 * array saved in "tab_menu_video" preferences, or fetches them from the network when nothing is
 * saved. Once names exist, initViewPager builds the pages and onListener wires search, refresh and
 * the menu. A menu change rebuilds the pages in CheckVideoMenu and saves the names in saveTab.
 * Selecting a page tells it that it is visible and stops all video players.
 */
package com.wy.headlines.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.wy.headlines.activity.MainActivity;
import com.wy.headlines.activity.SearchActivity;
import com.wy.headlines.adapter.ViewPagerAdapter;
import com.wy.headlines.bean.BaseEntity;
import com.wy.headlines.bean.VideoChannel;
import com.wy.headlines.databinding.FragmentVideoBinding;
import com.wy.headlines.dialog.VideoMenuDialog;
import com.wy.headlines.http.BaseObserver;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.http.RxSchedulers;
import com.wy.headlines.utils.ToastUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class VideoFragment extends Fragment implements ViewPager.OnPageChangeListener{
    /**
     * Sent as the "TYPE" extra so SearchActivity knows the search came from the video tab.
     */
    public static String TAG="VIDEO";
    private SharedPreferences sharedPreferences;
    private FragmentVideoBinding binding;
    /**
     * One list shared by the adapter and onPageSelected; CheckVideoMenu clears and refills this
     * same instance.
     */
    private List<BaseFragment> fragments;
    private ViewPagerAdapter adapter;
    private String[] tabs;
    public VideoFragment() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_video,container,false);
        binding.refreshVideo.setColorSchemeResources(R.color.colorPrimary,R.color.colorPressed);
        sharedPreferences=getActivity().getSharedPreferences("tab_menu_video",Context.MODE_PRIVATE);
        getTabs();
        return binding.getRoot();
    }
    private void getTabs(){
        // Null means no menu has been saved yet, so the names come from the network.
        String tabs=sharedPreferences.getString("tab_menu_video",null);
        if(tabs==null) init();
        else {
            try {
                JSONArray array= new JSONArray(tabs);
                this.tabs=new String[array.length()];
                // Copies each JSON element as a string in saved order; the pager is built below
                // even when parsing throws.
                for(int i=0;i<array.length();i++) this.tabs[i]=array.getString(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            initViewPager();
            onListener();
        }
    }
    //没有保存的标签时，从网络获取视频频道标题
    private void init() {
        // Fetched names are not written to preferences here; only a menu change saves them through
        // saveTab.
        Observable<BaseEntity<List<VideoChannel>>> observable = new RetrofitFactory().getInstance().getVideoChannel();
        observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver<List<VideoChannel>>(getContext()) {
            @Override
            protected void Success(List<VideoChannel> videoChannels) {
                // One tab per channel, in the order the server returned them.
                tabs=new String[videoChannels.size()];
                for(int i=0;i<tabs.length;i++) {
                    tabs[i]=videoChannels.get(i).getName();
                }
                initViewPager();
                onListener();
            }
            @Override
            protected void NoData() {
                // On no data or an error the pager is never built and the listeners are not wired.
                ToastUtil.Show(getContext(),getString(R.string.get_data_null));
            }

            @Override
            protected void Error() {
                ToastUtil.Show(getContext(),getString(R.string.internet_error));
            }
        });

    }

    private void onListener() {
        binding.toolbarLayout.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity( new Intent(getActivity(), SearchActivity.class).putExtra("TYPE",TAG));
            }
        });

        // Stops any refresh spinner still running before the refresh listener is attached.
        binding.refreshVideo.setRefreshing(false);
        // A pull asks the page fragment at the current position for a reload; the spinner is
        // stopped elsewhere through hideRefresh.
        binding.refreshVideo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((VideoPagerFragment)binding.viewPagerVideo.getAdapter().instantiateItem(binding.viewPagerVideo, binding.viewPagerVideo.getCurrentItem())).Refresh();
            }
        });
        // A single listener is given both to new dialogs and to a dialog restored by the system.
        final VideoMenuDialog.OnMenuChange onMenuChange = new VideoMenuDialog.OnMenuChange() {
            @Override
            public void Change(String[] menus) {
                CheckVideoMenu(menus);
            }
        };
        binding.btnVideoMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts from the current names, which saveTab updates after each
                // change.
                VideoMenuDialog dialog=new VideoMenuDialog(tabs);
                dialog.show(getFragmentManager(),"VideoDialog");
                dialog.setOnMenuChange(onMenuChange);
            }
        });
        // A menu the system recreated with the activity answers this tab again.
        VideoMenuDialog shown = (VideoMenuDialog) getFragmentManager().findFragmentByTag("VideoDialog");
        if (shown != null) shown.setOnMenuChange(onMenuChange);
    }
    //按新的标签重建页面并保存
    private void CheckVideoMenu(String[] menus) {
        // The page-change listener added in initViewPager stays on the ViewPager and reads the
        // same fragments list, so it sees the rebuilt pages.
        adapter=null;
        fragments.clear();
        for(String s:menus){
            fragments.add(VideoPagerFragment.newInstance(s));
        }
        adapter = new ViewPagerAdapter(getChildFragmentManager(),fragments,menus);
        binding.viewPagerVideo.setAdapter(adapter);
        // Keeps one page on each side of the current page alive.
        binding.viewPagerVideo.setOffscreenPageLimit(1);
        binding.tabLayoutVideo.setupWithViewPager(binding.viewPagerVideo);
        saveTab(menus);
    }
    private void saveTab(String[] menus){
        // Updating tabs here means the next menu dialog opens with the new names; the JSON string
        // goes under the same key that getTabs reads.
        tabs=menus;
        JSONArray array=new JSONArray();
        for(String s:menus){
            array.put(s);
        }
        getActivity().getSharedPreferences("tab_menu_video",Context.MODE_PRIVATE).edit().putString("tab_menu_video",array.toString()).apply();
    }

    private void initViewPager() {
        fragments=new ArrayList<>();
        for(String s:tabs){
            fragments.add(VideoPagerFragment.newInstance(s));
        }
        adapter = new ViewPagerAdapter(getChildFragmentManager(),fragments,tabs);
        binding.viewPagerVideo.setAdapter(adapter);
        // Added only here, and initViewPager runs once per created view, so one listener is
        // attached.
        binding.viewPagerVideo.addOnPageChangeListener(this);
        binding.tabLayoutVideo.setupWithViewPager(binding.viewPagerVideo);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).tintManager.setStatusBarTintEnabled(true);
    }

    /**
     * Stops the pull-to-refresh spinner.
     */
    public void hideRefresh(){binding.refreshVideo.setRefreshing(false);}
    public void BackTop(){
        // The guard skips the call before the tabs exist and when there are no pages.
        if(adapter!=null&&adapter.getCount()>0){
            VideoPagerFragment fragment = (VideoPagerFragment) binding.viewPagerVideo.getAdapter().instantiateItem(binding.viewPagerVideo, binding.viewPagerVideo.getCurrentItem());
            fragment.BackTop();
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override
    public void onPageSelected(int position) {
        // This may trigger the page's first load; releasing all players stops playback left on the
        // previous page.
        fragments.get(position).onFragmentVisibleChange(true);
        JCVideoPlayer.releaseAllVideos();
    }
    @Override
    public void onPageScrollStateChanged(int state) {}
}
