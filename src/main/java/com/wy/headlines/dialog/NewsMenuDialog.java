/*
 * Full-screen dialog that loads the news channel names from the server and shows them as
 * selectable tags, with the current titles pre-selected. onCreate restores title from the
 * arguments, and onCreateView inflates the layout and starts the fetch. On success, tabs is filled
 * first; then setFlowLayout builds the adapter and onListener wires the buttons, so the buttons do
 * nothing until the fetch succeeds. Confirm needs at least three tags, then dismisses the dialog
 * and hands the chosen names, in tab order, to onMenuChange.
 */
package com.wy.headlines.dialog;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.wy.headlines.R;
import com.wy.headlines.bean.BaseEntity;
import com.wy.headlines.bean.NewsChannel;
import com.wy.headlines.databinding.DialogMenuBinding;
import com.wy.headlines.http.BaseObserver;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.http.RxSchedulers;
import com.wy.headlines.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * Lets the user pick news channels from a tag list, pre-selecting the current titles; the no-arg
 * constructor, used when the system recreates the dialog, gets them back from the arguments.
 */
@SuppressLint("ValidFragment")
public class NewsMenuDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Channel names currently in use; each is trimmed before being compared with tabs.
     */
    private String[] title;
    /**
     * Channel names from the server. A tag's position in the flow layout is its index here.
     */
    private String[] tabs;
    private DialogMenuBinding binding;
    /**
     * Receives the chosen names on confirm, after dismiss has been called.
     */
    public OnMenuChange onMenuChange;

    public void setOnMenuChange(OnMenuChange onMenuChange) {
        this.onMenuChange = onMenuChange;
    }

    public NewsMenuDialog(){}

    public NewsMenuDialog(String[] title) {
        this.title = title;
        // Also kept in the arguments, which a dialog recreated through the no-arg constructor
        // gets back.
        Bundle arguments = new Bundle();
        arguments.putStringArray("title", title);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_menu, container, false);
        //去掉Dialog的标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initNewsChannel();
        return binding.getRoot();
    }

    //初始化标签
    private void initNewsChannel() {
        Observable<BaseEntity<List<NewsChannel>>> observable = new RetrofitFactory().getInstance().getNewsChannel();
        observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver<List<NewsChannel>>(getContext()) {
            @Override
            protected void Success(List<NewsChannel> newsChannels) {
                // One slot per channel, in server order.
                tabs = new String[newsChannels.size()];
                // The limit equals the channel count, so every tag may be selected.
                binding.flowLayoutMenu.setMaxSelectCount(newsChannels.size());
                for (int i = 0; i < newsChannels.size(); i++) {
                    tabs[i] = newsChannels.get(i).getName();
                }
                setFlowLayout();
                onListener();
            }

            @Override
            protected void NoData() {
                // Only a toast is shown; no tags are built and the buttons stay unwired.
                ToastUtil.Show(getContext(), getString(R.string.get_data_null));
            }

            @Override
            protected void Error() {
                ToastUtil.Show(getContext(), getString(R.string.internet_error));
            }
        });
    }

    //监听
    private void onListener() {
        binding.flowBtnConfirm.setOnClickListener(this);
        binding.flowBtnCancel.setOnClickListener(this);
    }

    //设置标签
    private void setFlowLayout() {
        final ArrayList<String> titleArray = new ArrayList<>();
        Collections.addAll(titleArray, tabs);
        // If the dialog is gone when the response arrives, getDialog() is null and no adapter is
        // set.
        if (getDialog() != null) {
            TagAdapter adapter = new TagAdapter(titleArray) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView text = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_menu, parent, false);
                    text.setText(o.toString());
                    return text;
                }
            };
            binding.flowLayoutMenu.setAdapter(adapter);
            // Sized by title and cut to the titles matched, so one that matches no channel
            // selects nothing; a title matching more than one tab overruns it.
            int[] selected = new int[title.length];
            // Example: tabs {"Sports","Tech","Finance"} and title {" Tech","Sports"} give selected
            // {1,0} with j at 2, so tags 1 and 0 start selected.
            int j = 0;
            for (String s : title) {
                for (int i = 0; i < tabs.length; i++) {
                    if (s.trim().equals(tabs[i])) {
                        selected[j++] = i;
                    }
                }
            }
            adapter.setSelectedList(Arrays.copyOf(selected, j));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flow_btn_cancel:
                dismiss();
                break;
            case R.id.flow_btn_confirm:
                // The set sorts and de-duplicates positions, so names come out in tab order, not
                // tap order. For example, picks 4, 0, 2 give tabs[0], tabs[2], tabs[4].
                TreeSet<Integer> pos = new TreeSet<>();
                pos.addAll(binding.flowLayoutMenu.getSelectedList());
                // More than two means three or more. With fewer, a toast is shown and the dialog
                // stays open.
                if (pos.size() > 2) {
                    int i = 0;
                    String[] selects = new String[pos.size()];
                    for (Integer p : pos) {
                        selects[i++] = tabs[p];
                    }
                    // Dismissed before the callback, so the listener runs with the dialog already
                    // closing.
                    dismiss();
                    onMenuChange.Change(selects);
                } else {
                    ToastUtil.Show(getActivity(), "最少请选择三个");
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, so a dialog rebuilt through the no-arg constructor gets its
        // titles back too.
        if (getArguments() != null) title = getArguments().getStringArray("title");
        // Full-screen theme without a title bar, set before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public interface OnMenuChange {
        void Change(String[] select);
    }
}
