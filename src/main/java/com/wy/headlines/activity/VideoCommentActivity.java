package com.wy.headlines.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wy.headlines.R;
import com.wy.headlines.adapter.comment.RecyclerViewAdapter;
import com.wy.headlines.adapter.viewHolder.FooterViewHolder;
import com.wy.headlines.bean.BaseEntity;
import com.wy.headlines.bean.Comment;
import com.wy.headlines.databinding.ActivityVideoCommentBinding;
import com.wy.headlines.http.BaseObserver;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.http.RxSchedulers;
import com.wy.headlines.utils.Path;
import com.wy.headlines.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The comments of the video given by the "VideoId" extra, a page at a time (the next at the
 * bottom), with a box to post one; a user who is not logged in is sent to LoginActivity.
 */
public class VideoCommentActivity extends BaseActivity {
    private ActivityVideoCommentBinding binding;
    private ArrayList<Comment> comments = new ArrayList<>();
    private RecyclerViewAdapter adapter;
    private SharedPreferences sharedPreferences;
    /**
     * 0 when the "VideoId" extra is missing.
     */
    private int videoId;
    /**
     * The next page to ask for. It is 0 before the first load and goes up by one for each page
     * received.
     */
    private int page = 0;
    /**
     * Stops a second request while one is running. It stays set after NoData on a later page, so
     * scrolling asks no more.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_comment);
        setToolbar(binding.toolbarLayout.toolbar, getString(R.string.video_comment), true);
        sharedPreferences = getSharedPreferences(Path.USER_INFO, MODE_PRIVATE);
        videoId = getIntent().getIntExtra("VideoId", 0);
        // The adapter is given this same list, so later changes to it show once announced or the
        // adapter is set again.
        adapter = new RecyclerViewAdapter(comments);
        binding.recyclerViewVideoComment.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewVideoComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the bottom of a list that has comments the next page is asked for.
                if (!ViewCompat.canScrollVertically(recyclerView, 1) && comments.size() > 0 && !isLoading) getComment();
            }
        });
        binding.btnSendVideoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No stored token counts as not logged in.
                if (sharedPreferences.getString(Path.USER_TOKEN, null) == null) {
                    ToastUtil.Show(VideoCommentActivity.this, getString(R.string.please_login));
                    startActivity(new Intent(VideoCommentActivity.this, LoginActivity.class));
                } else {
                    try {
                        sendComment();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Loads the first page.
        getComment();
    }

    /**
     * Posts the box's text as a "content" JSON field on this video. On success the box is emptied
     * and the list reloads. JSONException comes from building the request object.
     */
    private void sendComment() throws JSONException {
        String comment = binding.editVideoComment.getText().toString();
        // 2 to 50 characters, as for news comments.
        if (comment.length() >= 2 && comment.length() <= 50) {
            JSONObject requestData = new JSONObject();
            requestData.put("content", comment);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
            Observable<BaseEntity<Comment>> observable = new RetrofitFactory(this).getInstance().userVideoComment(requestBody, videoId);
            observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver<Comment>(this) {
                @Override
                protected void Success(Comment comment) {
                    binding.editVideoComment.setText("");
                    ToastUtil.Show(VideoCommentActivity.this, getString(R.string.comment_success));
                    // Reloads from the first page, where the new comment is.
                    page = 0;
                    getComment();
                }

                @Override
                protected void NoData() {
                }

                @Override
                protected void Error() {
                    ToastUtil.Show(VideoCommentActivity.this, getString(R.string.comment_error));
                }
            });
        } else {
            ToastUtil.Show(this, getString(R.string.comment_length));
        }
    }

    /**
     * Asks for page number page, 10 comments at a time. isLoading is set before the call and
     * cleared by Success or Error.
     */
    private void getComment() {
        isLoading = true;
        Observable<BaseEntity<List<Comment>>> observable = new RetrofitFactory().getInstance().getVideoComment(videoId, page, 10);
        observable.compose(RxSchedulers.compose()).subscribe(new BaseObserver<List<Comment>>(this) {
            @Override
            protected void Success(List<Comment> data) {
                // The first page replaces the list. The adapter is set again so the whole list
                // redraws, which also covers a reload after posting.
                if (page == 0) {
                    comments.clear();
                    comments.addAll(data);
                    binding.recyclerViewVideoComment.setAdapter(adapter);
                } else {
                    // For example, with 10 shown and 10 received, positions 10 to 19 are
                    // announced.
                    int start = comments.size();
                    comments.addAll(data);
                    adapter.notifyItemRangeInserted(start, data.size());
                }
                // Advanced only on success, so a failed page is asked for again with the same
                // number.
                page++;
                isLoading = false;
            }

            @Override
            protected void NoData() {
                // None on the first page: the adapter's empty state; later: the footer says so,
                // and isLoading stays set so the bottom asks no more.
                if (page == 0) {
                    binding.recyclerViewVideoComment.setAdapter(adapter);
                } else {
                    FooterViewHolder footer = getFooterViewHolder();
                    if (footer != null) footer.setMessage(getString(R.string.no_data), false);
                }
            }

            @Override
            protected void Error() {
                ToastUtil.Show(VideoCommentActivity.this, getString(R.string.internet_error));
                // The footer's tap asks for the same page again.
                FooterViewHolder footer = getFooterViewHolder();
                if (footer != null) {
                    footer.setMessage(getString(R.string.load_error), false);
                    footer.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getComment();
                        }
                    });
                }
                // Cleared so that scrolling to the bottom also retries.
                isLoading = false;
            }
        });
    }

    /**
     * Returns the last adapter item's holder if it is a FooterViewHolder. Otherwise, or when that
     * item is not laid out, it returns null.
     */
    private FooterViewHolder getFooterViewHolder() {
        RecyclerView.ViewHolder holder = binding.recyclerViewVideoComment.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
        return holder instanceof FooterViewHolder ? (FooterViewHolder) holder : null;
    }
}
