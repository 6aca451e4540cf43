/*
 * Displays a web page named by the "URL" extra and, when a positive "newsId" extra is given, a
 * paged list of that item's comments below it plus a box for posting new ones. onCreate wires the
 * send button and the web view; the first time the page reports full progress, the web view is
 * revealed and page 0 of comments is fetched. After a first non-empty result, a scroll listener
 * asks for the next page each time the outer scroll view reaches its bottom. The comment list is
 * the same instance the adapter reads, and the page counter only advances on a successful fetch.
 */
package com.wy.headlines.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.wy.headlines.R;
import com.wy.headlines.adapter.comment.RecyclerViewAdapter;
import com.wy.headlines.adapter.viewHolder.FooterViewHolder;
import com.wy.headlines.bean.BaseEntity;
import com.wy.headlines.bean.Comment;
import com.wy.headlines.databinding.ActivityWebBinding;
import com.wy.headlines.http.BaseObserver;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.http.RxSchedulers;
import com.wy.headlines.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity {
    private ActivityWebBinding binding;
    /**
     * Next comment page to request, five comments per page; set back to 0 after a comment is
     * posted so the list is rebuilt from the start.
     */
    private int page = 0;
    /**
     * Read from the intent and 0 when the extra is absent; 0 turns the screen into a plain page
     * viewer that never fetches comments.
     */
    private int newsId;
    /**
     * Index in comments where the latest page was appended, used as the start of the insert
     * notification.
     */
    private int startNum = 0;
    private FooterViewHolder footerViewHolder;
    private RecyclerViewAdapter adapter;
    private RetrofitFactory retrofitFactory;
    /**
     * True until the page first reaches 100% progress, so comments are fetched automatically only
     * once even if the user later follows links inside the page.
     */
    private boolean isLoading = true;
    /**
     * Shared with the adapter by reference, so every change here must be followed by an adapter
     * notification.
     */
    private ArrayList<Comment> comments = new ArrayList<>();
    /**
     * Holds the login token under "user_token"; a missing token is treated as not logged in.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        setToolbar(binding.toolbarLayout.toolbar, null, true);
        retrofitFactory = new RetrofitFactory();
        newsId = getIntent().getIntExtra("newsId", 0);
        adapter = new RecyclerViewAdapter(comments);
        onListener();
        initWebView();
    }

    private void onListener() {
        binding.buttonSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored token the user is prompted and sent to the login screen instead
                // of posting.
                if (sharedPreferences.getString("user_token", null) == null) {
                    ToastUtil.Show(WebActivity.this, getString(R.string.please_login));
                    startActivity(new Intent(WebActivity.this, LoginActivity.class));
                } else {
                    try {
                        SendComment();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void RecyclerViewListener() {
        binding.webScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With a 3000px content child inside a 1000px tall scroll view, this fires when
                // scrollY is exactly 2000.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) { //到达底部
                    getComment();
                }
            }
        });
    }

    private void SendComment() throws JSONException {
        String comment = binding.editWebMessage.getText().toString();
        // Only text of 2 to 50 characters is sent; anything else just shows the length hint.
        if (!comment.isEmpty() && comment.length() >= 2 && comment.length() <= 50) {
            JSONObject requestData = new JSONObject();
            // The body is JSON with a single "content" field; the news id travels as a separate
            // call argument.
            requestData.put("content", comment);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
            Observable<BaseEntity<Comment>> observable = new RetrofitFactory(this).getInstance().userNewsComment(requestBody, newsId);
            observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver<Comment>(this) {
                @Override
                protected void Success(Comment comment) {
                    binding.editWebMessage.setText("");
                    ToastUtil.Show(WebActivity.this, getString(R.string.comment_success));
                    // Clearing the list and rewinding to page 0 makes the following fetch take the
                    // first-page path, which reattaches the adapter and reregisters the scroll
                    // listener.
                    comments.clear();
                    adapter.notifyDataSetChanged();
                    page = 0;
                    getComment();
                }

                @Override
                protected void NoData() {

                }

                @Override
                protected void Error() {
                    ToastUtil.Show(WebActivity.this, getString(R.string.comment_error));
                }
            });
        } else {
            ToastUtil.Show(this, getString(R.string.comment_length));
        }
    }


    private void initWebView() {
        setWebViewSetting();
        binding.webViewWeb.setWebViewClient(webViewClient);
        binding.webViewWeb.setWebChromeClient(webChromeClient);
        binding.webViewWeb.loadUrl(getIntent().getStringExtra("URL"));
    }

    /**
     * Link taps load in this same WebView; returning true tells the WebView the URL has been
     * handled here.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            binding.progressWeb.setProgress(newProgress);
            // Progress can reach 100 on every navigation, so the isLoading flag limits revealing
            // the page and fetching comments to the first time.
            if (newProgress == 100 && isLoading) {
                isLoading = false;
                binding.webViewWeb.setVisibility(View.VISIBLE);
                binding.progressWeb.setVisibility(View.GONE);
                getComment();
            }
        }
    };

    private void setWebViewSetting() {
        // Plain pages get JavaScript and DOM storage, but no insecure content inside a secure
        // page, and both comment areas are hidden.
        if (newsId == 0) {
            binding.webViewWeb.getSettings().setJavaScriptEnabled(true);
            binding.webViewWeb.getSettings().setDomStorageEnabled(true);
            binding.webViewWeb.getSettings().setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.webViewWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            binding.layoutComment.setVisibility(View.GONE);
            binding.layoutEditComment.setVisibility(View.GONE);
        } else {
            // In comment mode the page gets height 0 and weight 1, so it fills whatever space the
            // comment areas leave in the linear parent.
            binding.webViewWeb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    private void getComment() {
        // With nested scrolling off, the list moves with the enclosing NestedScrollView, whose
        // bottom check is what triggers the next page.
        binding.recyclerViewComment.setNestedScrollingEnabled(false);
        // For newsId 0 nothing is fetched and the comment area stays hidden.
        if (newsId > 0) {
            binding.layoutComment.setVisibility(View.VISIBLE);
            Observable<BaseEntity<List<Comment>>> observable = retrofitFactory.getInstance().getNewsComment(newsId, page, 5);
            observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver<List<Comment>>(this) {
                @Override
                protected void Success(List<Comment> data) {
                    // A non-empty list means a later page, inserted after the rows shown: 5 shown
                    // plus 5 new gives startNum 5 and 5 inserted.
                    if (comments.size() > 0) {
                        startNum = comments.size();
                        comments.addAll(data);
                        adapter.notifyItemRangeInserted(startNum, data.size());
                    } else {
                        // First page: the adapter is attached only now, and the bottom-scroll
                        // listener is registered so later pages can load.
                        comments.addAll(data);
                        binding.recyclerViewComment.setLayoutManager(new LinearLayoutManager(WebActivity.this));
                        binding.recyclerViewComment.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        RecyclerViewListener();
                    }
                    // Advanced only on success, so after NoData or Error the same page is
                    // requested again next time.
                    page++;
                }

                @Override
                protected void NoData() {
                    // An empty first page still attaches the adapter so its single placeholder row
                    // shows; an empty later page means the end was reached and is marked in the
                    // footer.
                    if (page == 0) {
                        binding.recyclerViewComment.setLayoutManager(new LinearLayoutManager(WebActivity.this));
                        binding.recyclerViewComment.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        footerViewHolder = (FooterViewHolder) getFooterViewHolder();
                        if (footerViewHolder != null) {
                            footerViewHolder.setMessage(getString(R.string.no_data), false);
                        }
                    }
                }

                @Override
                protected void Error() {
                    ToastUtil.Show(WebActivity.this, getString(R.string.internet_error));
                    // If the footer is on screen it shows the load error and becomes a
                    // tap-to-retry for the same page.
                    footerViewHolder = (FooterViewHolder) getFooterViewHolder();
                    if (footerViewHolder != null) {
                        footerViewHolder.setMessage(getString(R.string.load_error), false);
                        footerViewHolder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getComment();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back steps through the web view's history first and only leaves the activity once there
        // is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webViewWeb.canGoBack()) {
            binding.webViewWeb.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Returns the holder at the adapter's last position, which is the footer whenever comments is
     * non-empty (10 comments put it at position 10), or null if the list is empty or that row is
     * not currently laid out.
     */
    private RecyclerView.ViewHolder getFooterViewHolder() {
        RecyclerView.ViewHolder viewHolder = null;
        if (comments.size() > 0 && binding.recyclerViewComment.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1) != null) {
            View view = binding.recyclerViewComment.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1);
            if (binding.recyclerViewComment.getChildViewHolder(view) != null) {
                viewHolder = binding.recyclerViewComment.getChildViewHolder(view);
            }
        }
        return viewHolder;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ad container and destroys the WebView so its resources are released with the
        // activity.
        binding.adLayout.removeAllViews();
        binding.webViewWeb.removeAllViews();
        binding.webViewWeb.destroy();
    }
}
