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
 * Binding for item_news_three: three images plus title, source, time and comment-count text views,
 * all from one News.
 */
public class ItemNewsThreeBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Unbound layout_source takes the last slot, 8, which gives 9 slots in all (0 to 8).
		sViewsWithIds.put(R.id.layout_source, 8);
	}

	public final ImageView itemImageOne;
	public final ImageView itemImageThree;
	public final ImageView itemImageTwo;
	public final LinearLayout layoutSource;
	private final LinearLayout mboundView0;
	private final TextView mboundView1;
	private final TextView mboundView5;
	private final TextView mboundView6;
	private final TextView mboundView7;
	// variables
	private News mNews;

	private long mDirtyFlags = -1L;

	public ItemNewsThreeBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// 9 must cover slot 8; the image slots are 2, 3 and 4, which are not in field order
		// (itemImageTwo is 3, itemImageThree is 4).
		final Object[] bindings = mapBindings(bindingComponent, root, 9,
				sIncludes, sViewsWithIds);
		this.itemImageOne = (ImageView) bindings[2];
		this.itemImageOne.setTag(null);
		this.itemImageThree = (ImageView) bindings[4];
		this.itemImageThree.setTag(null);
		this.itemImageTwo = (ImageView) bindings[3];
		this.itemImageTwo.setTag(null);
		this.layoutSource = (LinearLayout) bindings[8];
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView5 = (TextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (TextView) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (TextView) bindings[7];
		this.mboundView7.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Invalidate-all sets bit 0x2; setNews sets 0x1; executeBindings reacts to either one
			// through the 0x3 mask.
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
			// Variable id 3 is News, the same id sent by notifyPropertyChanged.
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
			// OR keeps any invalidate bit that is still pending.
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
			// The flags are taken and reset under the lock, so changes made during the pass start
			// a new rebind.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		News news = mNews;
		String newsNewsPic = null;
		com.wy.headlines.bean.News.NewsBean newsNews = null;
		java.lang.String mNewsCommentCountMboundView7AndroidContentResTRStringCommentFormat = null;
		String newsNewsPic3 = null;
		java.lang.String newsCommentCount = null;
		java.lang.String newsNewsUpdatedAt = null;
		java.lang.String newsNewsTitle = null;
		java.lang.String newsNewsPic2 = null;
		java.lang.String newsNewsSrc = null;

		if ((dirtyFlags & 0x3L) != 0) {

			// With a null News or NewsBean every value stays null and each view is cleared.
			if (news != null) {
				// read news.news
				newsNews = news.getNews();
				// read news.commentCount
				newsCommentCount = news.getCommentCount();
			}

			if (newsNews != null) {
				// read news.news.pic
				newsNewsPic = newsNews.getPic();
				// read news.news.pic3
				newsNewsPic3 = newsNews.getPic3();
				// read news.news.updatedAt
				newsNewsUpdatedAt = newsNews.getUpdatedAt();
				// read news.news.title
				newsNewsTitle = newsNews.getTitle();
				// read news.news.pic2
				newsNewsPic2 = newsNews.getPic2();
				// read news.news.src
				newsNewsSrc = newsNews.getSrc();
			}
			// read (@string/commentFormat) + (news.commentCount); no count clears the view
			mNewsCommentCountMboundView7AndroidContentResTRStringCommentFormat = newsCommentCount == null ? null : mboundView7.getResources()
					.getString(R.string.commentFormat) + newsCommentCount;
		}
		if ((dirtyFlags & 0x3L) != 0) {

				ImageLoadUtil.setImg(this.itemImageOne, newsNewsPic);
				ImageLoadUtil.setImg(this.itemImageThree, newsNewsPic3);
				ImageLoadUtil.setImg(this.itemImageTwo, newsNewsPic2);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newsNewsTitle);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, newsNewsSrc);
				// Unlike the one-image layout, a null updatedAt is shown as empty here, with no
				// @string/just fallback.
				android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, newsNewsUpdatedAt);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mNewsCommentCountMboundView7AndroidContentResTRStringCommentFormat);
		}
	}

	/**
	 * Inflates and binds a new {@link ItemNewsThreeBinding}.
	 * <p/>
	 *
	 * @param inflater the layout inflater to inflate a new {@link View}
	 * @param root     the parent view that will hold the new {@link View}
	 * @return the newly created {@link ItemNewsThreeBinding}
	 */
	public static ItemNewsThreeBinding inflate(LayoutInflater inflater,
											   ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates and binds a new {@link ItemNewsThreeBinding}.
	 * <p/>
	 * For use within a DataBindingComponent.
	 *
	 * @param inflater the layout inflater to inflate a new {@link View}
	 * @param root     the parent view that will hold the new {@link View}
	 * @return the newly created {@link ItemNewsThreeBinding}
	 */
	public static ItemNewsThreeBinding inflate(LayoutInflater inflater,
											   ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ItemNewsThreeBinding) DataBindingUtil.<ItemNewsThreeBinding>inflate(inflater, R.layout.item_news_three,
				root, attachToRoot, bindingComponent);
	}

	/**
	 * Inflates and binds a new {@link ItemNewsThreeBinding}.
	 * <p/>
	 *
	 * @param inflater the layout inflater to inflate a new {@link View}
	 * @return the newly created {@link ItemNewsThreeBinding}
	 */
	public static ItemNewsThreeBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates and binds a new {@link ItemNewsThreeBinding}.
	 * <p/>
	 * For use within a DataBindingComponent.
	 *
	 * @param inflater the layout inflater to inflate a new {@link View}
	 * @return the newly created {@link ItemNewsThreeBinding}
	 */
	public static ItemNewsThreeBinding inflate(
			LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflated without a parent, so the root keeps the layout's own params.
		return bind(inflater.inflate(R.layout.item_news_three, null, false), bindingComponent);
	}

	/**
	 * Binds a new {@link ItemNewsThreeBinding} to an {@link android.view.View} that is already inflated.
	 * <p/>
	 *
	 * @param view the {@link android.view.View} to bind to. This must already be inflated from
	 *             the layout this binding expects.
	 * @return the newly created {@link ItemNewsThreeBinding}
	 */
	public static ItemNewsThreeBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds a new {@link ItemNewsThreeBinding} to an {@link android.view.View} that is already inflated.
	 * <p/>
	 * For use within a DataBindingComponent.
	 *
	 * @param view the {@link android.view.View} to bind to. This must already be inflated from
	 *             the layout this binding expects.
	 * @return the newly created {@link ItemNewsThreeBinding}
	 */
	public static ItemNewsThreeBinding bind(View view, DataBindingComponent bindingComponent) {
		// The tag of the root must match the layout of this binding.
		if (!"layout/item_news_three_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemNewsThreeBinding(bindingComponent, view);
	}
}
