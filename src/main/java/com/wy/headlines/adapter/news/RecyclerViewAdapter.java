/*
 * Supplies a RecyclerView with one row per News item plus one trailing footer row. getItemViewType
 * picks a type from the item's isNews flag and which pictures it has. onCreateViewHolder inflates
 * the matching layout and holder for that type. onBindViewHolder casts the holder back by the same
 * type and binds the item. A click on the footer calls the RefreshData callback registered through
 * setRefreshData.
 */
package com.wy.headlines.adapter.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wy.headlines.R;
import com.wy.headlines.adapter.viewHolder.FooterViewHolder;
import com.wy.headlines.adapter.viewHolder.extension.ExtensionViewHolder;
import com.wy.headlines.adapter.viewHolder.news.OneViewHolder;
import com.wy.headlines.adapter.viewHolder.news.ThreeViewHolder;
import com.wy.headlines.adapter.viewHolder.news.TwoViewHolder;
import com.wy.headlines.bean.News;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed and read on every call; its size decides where the footer sits, so it must
     * not be null.
     */
    private List<News> list;

    //有三张图和两张图和没有图……
    private final int NEWSITEM_ONE = 0x000;
    /**
     * The type codes only need to differ from one another, because each is returned by setType and
     * tested again in both onCreateViewHolder and onBindViewHolder.
     */
    private final int NEWS_EXTENSION = 0x285;
    private final int NEWSITEM_TWO = 0x002;
    private final int NEWSITEM_THREE = 0x003;
    private final int TYPE_FOOTER = 0x1ee9;//作为recyclerview的点击刷新,即footerViewHolder在view中显示的

    public RecyclerViewAdapter(List<News> newsList){
        this.list = newsList;
    }

    @Override
    public int getItemViewType(int position) {
        return setType(position);
    }


    /**定制显示的viewHolder的类型*/
    private int setType(int position){
        // Any position at or past list.size() gets TYPE_FOOTER. Items with isNews false get
        // NEWS_EXTENSION. For news items, pic3 and pic2 both set gives THREE, and pic3 null with
        // pic2 set gives TWO. Every other case gives ONE, including pic3 set with pic2 null.
        // Example: in a list of 5 items, position 5 is the footer.
        return position < list.size() ? (list.get(position).isNews ?  list.get(position).getNews().getPic3() != null && list.get(position).getNews().getPic2() != null ?
                NEWSITEM_THREE : (list.get(position).getNews().getPic3() == null && list.get(position).getNews().getPic2() != null ? NEWSITEM_TWO : NEWSITEM_ONE) : NEWS_EXTENSION) : TYPE_FOOTER ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type returns null.
        return viewType == NEWSITEM_ONE ? new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_one,parent,false)) : viewType == NEWSITEM_TWO  ?
               new TwoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_two,parent,false)) : viewType == NEWSITEM_THREE ? new ThreeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_three,parent,false)) : viewType == TYPE_FOOTER ? new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_recycler_view,parent,false)) :
                viewType == NEWS_EXTENSION ? new ExtensionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extension,parent,false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's own type matches the cast below, because onCreateViewHolder built this
        // holder for that same type.
        int type = holder.getItemViewType();

        switch (type) {
            case NEWSITEM_ONE:
                ((OneViewHolder) holder).Bind(list.get(position));
                break;
            case NEWSITEM_TWO:
                ((TwoViewHolder) holder).Bind(list.get(position));
                break;
            case NEWSITEM_THREE:
                ((ThreeViewHolder) holder).Bind(list.get(position));
                break;
            case TYPE_FOOTER:
                // This runs on every bind of the footer, and each new listener replaces the
                // previous one.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback is optional; with none registered, a tap on the footer does
                        // nothing.
                        if(refreshData  != null) {
                                refreshData.refresh();
                        }
                    }
                });
                break;
            case NEWS_EXTENSION:
                ((ExtensionViewHolder) holder).Bind(list.get(position));
                break;

        }
    }


    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still shows one footer row at position 0.
        return list.size() + 1;
    }


    /**重新请求数据*/
    public void setRefreshData(RefreshData refreshData) {
        // The footer listener reads this field at click time, so a callback set after binding is
        // still the one that is used.
        this.refreshData = refreshData;
    }


    private RefreshData refreshData;

    /**
     * Implemented by the owner to load data when the footer row is tapped.
     */
    public interface RefreshData{
        void refresh();
    }

}
