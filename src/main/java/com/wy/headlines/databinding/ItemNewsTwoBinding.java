package com.wy.headlines.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wy.headlines.R;
import com.wy.headlines.bean.News;
import com.wy.headlines.utils.ImageLoadUtil;

/**
 * Binding for item_news_two: two images plus title, source, time and comment-count text views from
 * one News.
 */
public class ItemNewsTwoBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// layout_source has an id but no expression; it occupies slot 7, the last of 8.
		sViewsWithIds.put(R.id.layout_source, 7);
	}

	public final ImageView itemImageOne;
	public final ImageView itemImageTwo;
	public final LinearLayout layoutSource;
	private final LinearLayout mboundView0;
	private final TextView mboundView1;
	private final TextView mboundView4;
	private final TextView mboundView5;
	private final TextView mboundView6;
	// variables
	private News mNews;

	private long mDirtyFlags = -1L;

	public ItemNewsTwoBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// 8 slots (0 to 7); images are at 2 and 3 and the text views at 1, 4, 5 and 6.
		final Object[] bindings = mapBindings(bindingComponent, root, 8,
				sIncludes, sViewsWithIds);
		this.itemImageOne = (ImageView) bindings[2];
		this.itemImageOne.setTag(null);
		this.itemImageTwo = (ImageView) bindings[3];
		this.itemImageTwo.setTag(null);
		this.layoutSource = (LinearLayout) bindings[7];
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView4 = (TextView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (TextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (TextView) bindings[6];
		this.mboundView6.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 means rebind everything; it is combined with the News bit 0x1 in the 0x3
			// check.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			// Id 3 is the News variable and matches notifyPropertyChanged(3).
			case 3:
				setNews((News) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	public void setNews(News News) {
		this.mNews = News;
		synchronized (this) {
			// OR so a pending invalidate-all is kept.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	public News getNews() {
		return mNews;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are snapshotted and cleared while the lock is held; a concurrent setNews
			// will schedule another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		News news = mNews;
		String newsNewsPic = null;
		String newsNewsUpdatedAt = null;
		com.wy.headlines.bean.News.NewsBean newsNews = null;
		java.lang.String newsNewsSrc = null;
		java.lang.String newsNewsPic2 = null;
		java.lang.String mNewsCommentCountMboundView6AndroidContentResTRStringCommentFormat = null;
		java.lang.String newsCommentCount = null;
		java.lang.String newsNewsTitle = null;

		if ((dirtyFlags & 0x3L) != 0) {

			// Null News or NewsBean leaves all values null, so the views are cleared.
			if (news != null) {
				// read news.news
				newsNews = news.getNews();
				// read news.commentCount
				newsCommentCount = news.getCommentCount();
			}

			if (newsNews != null) {
				// read news.news.pic
				newsNewsPic = newsNews.getPic();
				// read news.news.updatedAt
				newsNewsUpdatedAt = newsNews.getUpdatedAt();
				// read news.news.src
				newsNewsSrc = newsNews.getSrc();
				// read news.news.pic2
				newsNewsPic2 = newsNews.getPic2();
				// read news.news.title
				newsNewsTitle = newsNews.getTitle();
			}
			// read (@string/commentFormat) + (news.commentCount); no count clears the view
			mNewsCommentCountMboundView6AndroidContentResTRStringCommentFormat = newsCommentCount == null ? null : mboundView6.getResources()
					.getString(R.string.commentFormat) + newsCommentCount;
		}
		if ((dirtyFlags & 0x3L) != 0) {

				ImageLoadUtil.setImg(this.itemImageOne, newsNewsPic);
				ImageLoadUtil.setImg(this.itemImageTwo, newsNewsPic2);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newsNewsTitle);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, newsNewsSrc);
				// updatedAt is shown as is; a null value leaves the view empty, with no
				// @string/just fallback.
				android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, newsNewsUpdatedAt);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mNewsCommentCountMboundView6AndroidContentResTRStringCommentFormat);
		}
	}

	/**
	 * Inflates and binds a new {@link ItemNewsTwoBinding}.
	 * <p/>
	 *
	 * @param inflater the layout inflater to inflate a new {@link View}
	 * @param root     the parent view that will hold the new {@link View}
	 * @return the newly created {@link ItemNewsTwoBinding}
	 */
	public static ItemNewsTwoBinding inflate(LayoutInflater inflater,
											 ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates and binds a new {@link ItemNewsTwoBinding}.
	 * <p/>
	 * For use within a DataBindingComponent.
	 *
	 * @param inflater the layout inflater to inflate a new {@link View}
	 * @param root     the parent view that will hold the new {@link View}
	 * @return the newly created {@link ItemNewsTwoBinding}
	 */
	public static ItemNewsTwoBinding inflate(LayoutInflater inflater,
											 ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ItemNewsTwoBinding) DataBindingUtil.<ItemNewsTwoBinding>inflate(inflater, R.layout.item_news_two,
				root, attachToRoot, bindingComponent);
	}

	/**
	 * Inflates and binds a new {@link ItemNewsTwoBinding}.
	 * <p/>
	 *
	 * @param inflater the layout inflater to inflate a new {@link View}
	 * @return the newly created {@link ItemNewsTwoBinding}
	 */
	public static ItemNewsTwoBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates and binds a new {@link ItemNewsTwoBinding}.
	 * <p/>
	 * For use within a DataBindingComponent.
	 *
	 * @param inflater the layout inflater to inflate a new {@link View}
	 * @return the newly created {@link ItemNewsTwoBinding}
	 */
	public static ItemNewsTwoBinding inflate(
			LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflated with no parent; the root uses the layout's own params.
		return bind(inflater.inflate(R.layout.item_news_two, null, false), bindingComponent);
	}

	/**
	 * Binds a new {@link ItemNewsTwoBinding} to an {@link android.view.View} that is already inflated.
	 * <p/>
	 *
	 * @param view the {@link android.view.View} to bind to. This must already be inflated from
	 *             the layout this binding expects.
	 * @return the newly created {@link ItemNewsTwoBinding}
	 */
	public static ItemNewsTwoBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds a new {@link ItemNewsTwoBinding} to an {@link android.view.View} that is already inflated.
	 * <p/>
	 * For use within a DataBindingComponent.
	 *
	 * @param view the {@link android.view.View} to bind to. This must already be inflated from
	 *             the layout this binding expects.
	 * @return the newly created {@link ItemNewsTwoBinding}
	 */
	public static ItemNewsTwoBinding bind(View view, DataBindingComponent bindingComponent) {
		// The tag of the root must match the layout of this binding.
		if (!"layout/item_news_two_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemNewsTwoBinding(bindingComponent, view);
	}
}
