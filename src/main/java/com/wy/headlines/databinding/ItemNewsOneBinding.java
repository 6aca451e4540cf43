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
 * Binding for the item_news_one layout: one image, a title, and source, time and comment-count
 * text views, all filled from a single News variable.
 */
public class ItemNewsOneBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// layout_source has an id but no bound expression, so it is registered here to get slot 6
		// in the bindings array without getting a dirty bit.
		sViewsWithIds.put(R.id.layout_source, 6);
	}

	public final ImageView itemImageOne;
	public final TextView itemTitle;
	public final LinearLayout layoutSource;
	private final LinearLayout mboundView0;
	private final TextView mboundView2;
	private final TextView mboundView3;
	private final TextView mboundView4;
	// variables
	private News mNews;

	private long mDirtyFlags = -1L;

	public ItemNewsOneBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The 7 must equal the number of slots read below (0 to 6); a smaller count would make
		// bindings[6] go out of bounds.
		final Object[] bindings = mapBindings(bindingComponent, root, 7,
				sIncludes, sViewsWithIds);
		this.itemImageOne = (ImageView) bindings[5];
		// Clearing the tag on each bound view keeps the layout's binding marker from staying
		// behind as the view's tag.
		this.itemImageOne.setTag(null);
		this.itemTitle = (TextView) bindings[1];
		this.itemTitle.setTag(null);
		this.layoutSource = (LinearLayout) bindings[6];
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (TextView) bindings[4];
		this.mboundView4.setTag(null);
		setRootTag(root);
		// Flags every expression dirty so the first frame is drawn even if setNews is never
		// called.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the "invalidate all" bit; together with the News bit 0x1 it forms the 0x3
			// mask tested in executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including bits 0x4 and 0x8 once they have been copied out, counts as
			// pending work.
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
			// 3 is the id this class uses for the News variable; it is also the id passed to
			// notifyPropertyChanged in setNews.
			case 3:
				setNews((News) variable);
				break;
			// A false return lets the caller know that this layout has no variable with that id.
			default:
				variableSet = false;
		}
		return variableSet;
	}

	public void setNews(News News) {
		this.mNews = News;
		synchronized (this) {
			// ORed, not assigned, so a pending invalidate-all bit set just before is not lost.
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
			// The flags are copied and cleared under the lock, so a setNews that runs during the
			// rebind sets a fresh bit and forces a further pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// mNews is read once into a local, so every view in this pass shows the same News even if
		// setNews runs at the same time.
		News news = mNews;
		String newsNewsPic = null;
		String newsCommentCount = null;
		String newsNewsUpdatedAt = null;
		String newsNewsTitle = null;
		String newsNewsUpdatedAtJavaLangStringGetResourcesGetStringRJustMNews = null;
		com.wy.headlines.bean.News.NewsBean newsNews = null;
		java.lang.String newsNewsSrc = null;
		java.lang.String mNewsCommentCountMboundView4AndroidContentResTRStringCommentFormat = null;

		if ((dirtyFlags & 0x3L) != 0) {

			// A null News or a null inner NewsBean leaves every field null; the views are then
			// cleared rather than the method throwing.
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
				// read news.news.title
				newsNewsTitle = newsNews.getTitle();
				// read news.news.src
				newsNewsSrc = newsNews.getSrc();
			}
			// read (@string/commentFormat) + (news.commentCount); no count clears the view
			mNewsCommentCountMboundView4AndroidContentResTRStringCommentFormat = newsCommentCount == null ? null : mboundView4.getResources()
					.getString(R.string.commentFormat) + newsCommentCount;


			// read news.news.updatedAt == null
			boolean newsNewsUpdatedAtJavaLangObjectNull = newsNewsUpdatedAt == null;
			// This test is always true here, because the enclosing block checked the same mask;
			// bits 0x4 and 0x8 are set only on the local copy and are never read afterward.
			if((dirtyFlags & 0x3L) != 0) {
				if(newsNewsUpdatedAtJavaLangObjectNull) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}
			// A missing updatedAt shows the @string/just text instead of a blank time.
			if (newsNewsUpdatedAtJavaLangObjectNull) {

					// read @string/just
					newsNewsUpdatedAtJavaLangStringGetResourcesGetStringRJustMNews = mboundView3.getResources()
							.getString(R.string.just);
			}
			else {

					// read news.news.updatedAt
					newsNewsUpdatedAtJavaLangStringGetResourcesGetStringRJustMNews = newsNewsUpdatedAt;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

				// Every view is rewritten whenever the News or invalidate bit is set; there is no
				// finer per-field check.
				ImageLoadUtil.setImg(this.itemImageOne, newsNewsPic);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, newsNewsTitle);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newsNewsSrc);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, newsNewsUpdatedAtJavaLangStringGetResourcesGetStringRJustMNews);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mNewsCommentCountMboundView4AndroidContentResTRStringCommentFormat);
		}
	}

	/**
	 * Inflates and binds a new {@link ItemNewsOneBinding}.
	 * <p/>
	 *
	 * @param inflater the layout inflater to inflate a new {@link View}
	 * @param root     the parent view that will hold the new {@link View}
	 * @return the newly created {@link ItemNewsOneBinding}
	 */
	public static ItemNewsOneBinding inflate(LayoutInflater inflater,
											 ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates and binds a new {@link ItemNewsOneBinding}.
	 * <p/>
	 * For use within a DataBindingComponent.
	 *
	 * @param inflater the layout inflater to inflate a new {@link View}
	 * @param root     the parent view that will hold the new {@link View}
	 * @return the newly created {@link ItemNewsOneBinding}
	 */
	public static ItemNewsOneBinding inflate(LayoutInflater inflater,
											 ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ItemNewsOneBinding) DataBindingUtil.<ItemNewsOneBinding>inflate(inflater, R.layout.item_news_one,
				root, attachToRoot, bindingComponent);
	}

	/**
	 * Inflates and binds a new {@link ItemNewsOneBinding}.
	 * <p/>
	 *
	 * @param inflater the layout inflater to inflate a new {@link View}
	 * @return the newly created {@link ItemNewsOneBinding}
	 */
	public static ItemNewsOneBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates and binds a new {@link ItemNewsOneBinding}.
	 * <p/>
	 * For use within a DataBindingComponent.
	 *
	 * @param inflater the layout inflater to inflate a new {@link View}
	 * @return the newly created {@link ItemNewsOneBinding}
	 */
	public static ItemNewsOneBinding inflate(
			LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// The view is inflated with no parent, so its layout params come from the layout's own
		// root and not from a container.
		return bind(inflater.inflate(R.layout.item_news_one, null, false), bindingComponent);
	}

	/**
	 * Binds a new {@link ItemNewsOneBinding} to an {@link android.view.View} that is already inflated.
	 * <p/>
	 *
	 * @param view the {@link android.view.View} to bind to. This must already be inflated from
	 *             the layout this binding expects.
	 * @return the newly created {@link ItemNewsOneBinding}
	 */
	public static ItemNewsOneBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds a new {@link ItemNewsOneBinding} to an {@link android.view.View} that is already inflated.
	 * <p/>
	 * For use within a DataBindingComponent.
	 *
	 * @param view the {@link android.view.View} to bind to. This must already be inflated from
	 *             the layout this binding expects.
	 * @return the newly created {@link ItemNewsOneBinding}
	 */
	public static ItemNewsOneBinding bind(View view, DataBindingComponent bindingComponent) {
		// The tag of the root must match the layout of this binding.
		if (!"layout/item_news_one_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemNewsOneBinding(bindingComponent, view);
	}
}
