/*
 * Drives a mixed feed list: a ListAdapter over ListItem rows that picks a view type from each
 * row's class, builds a holder for each type and lets each holder's bind fill it. Headers and tabs
 * use MixedViewHolder, and news rows use ThemeViewHolder. The FooterItem and EmptyItem singletons
 * get shimmer placeholder holders, and view type 1 builds an ImageItemHolder. Shimmer is started
 * when a placeholder is attached or recycled, and Glide requests on image rows are cleared on
 * attach. Holders and listeners reach back through the public fields and the widened getItem.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.NoWhenBranchMatchedException;

import app.news.TabListItem;
import app.alarm.model.NewsItem;
import app.alarm.model.FooterItem;
import app.alarm.model.EmptyItem;

import app.ui.NewsFragmentAction;
import app.ui.NewsActionHandler;
import app.loader.ContentLoader;

import items.ItemBinding;

import layouts.ShimmerBinding;
import app.databinding.TabsItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import app.databinding.NewsHeaderBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class WallpaperPrefs extends ListAdapter {

    public final Context context;
    public final NewsFragmentAction listener;
    public final NewsActionHandler selectListener;
    public final NewsActionHandler deleteListener;
    public final LayoutInflater inflater;
    public int pendingPosition;
    /**
     * Loads a category's feed below the tabs: the load callback the fragment passed as
     * deleteListener.
     */
    public final ContentLoader contentLoader;

    public WallpaperPrefs(Context context, NewsFragmentAction listener, NewsActionHandler selectListener, NewsActionHandler deleteListener) {
        super(DiffCallbacks.INSTANCE);
        this.context = context;
        this.listener = listener;
        this.selectListener = selectListener;
        this.deleteListener = deleteListener;
        // This bound method reference evaluates deleteListener now, so a null deleteListener
        // throws NullPointerException in the constructor. Each later load calls deleteListener's
        // invoke.
        this.contentLoader = deleteListener::invoke;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemViewType(int position) {
        // Row classes are tested in this order. Headers, tabs and news rows are matched by type,
        // while footer and empty rows are matched by equality with their singletons.
        ListItem item = (ListItem) getItem(position);

        if (item instanceof HeaderItem) return 0;
        if (item instanceof TabListItem) return 2;
        if (item instanceof NewsItem) return 3;
        if (Objects.equals(item, FooterItem.INSTANCE)) return 4;
        if (Objects.equals(item, EmptyItem.INSTANCE)) return 5;

        // Any other ListItem class has no view type. A new row class must be added here and in
        // onCreateViewHolder, or laying out the list throws.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built below is a BaseViewHolder, so each row type binds itself.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        Object item = getItem(position);
        viewHolder.bind((ListItem) item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0 -> {
                View convertView = inflater.inflate(2131558624, parent, false);
                // The index is the id reported if the header's children are missing. If the first
                // child is absent, it keeps the first id. If the first child exists but the text
                // view is absent, it is switched to the text view's id, so the exception names the
                // view actually missing.
                int index = 2131362130;
                if (ViewBindings.findChildViewById(convertView, index) != null) {
                    TextView text = (TextView) ViewBindings.findChildViewById(convertView, 2131362174);
                    if (text != null) {
                        NewsHeaderBinding headerBinding = new NewsHeaderBinding((ConstraintLayout) convertView, text);
                        return new MixedViewHolder(this, headerBinding);
                    }

                    index = 2131362174;
                }

                String resName = convertView.getResources().getResourceName(index);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
            case 1 -> {
                ItemBinding binding = ItemBinding.inflateListItem(inflater, parent);
                return new ImageItemHolder(this, binding);
            }
            case 2 -> {
                View li = inflater.inflate(2131558595, parent, false);
                // The tab row needs only its TabLayout child; without it, the NullPointerException
                // names that id.
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(li, 2131362704);
                if (tabLayout != null) {
                    TabsItemBinding tabsBinding = new TabsItemBinding((ConstraintLayout) li, tabLayout);
                    return new MixedViewHolder(this, tabsBinding);
                }

                String resName = li.getResources().getResourceName(2131362704);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
            case 3 -> {
                // News rows use the same list-item layout as view type 1 but get a
                // ThemeViewHolder.
                ItemBinding binding = ItemBinding.inflateListItem(inflater, parent);
                return new ThemeViewHolder(this, binding);
            }
            case 4 -> {
                ShimmerBinding shimmerBinding = ShimmerBinding.inflate(inflater, parent);
                return new ShimmerRestartHolder(shimmerBinding);
            }
            case 5 -> {
                // Both placeholder types inflate the same shimmer layout; only the holder class
                // differs.
                ShimmerBinding shimmerBinding = ShimmerBinding.inflate(inflater, parent);
                return new ShimmerStartHolder(shimmerBinding);
            }
        }
        // This is reached for any viewType outside 0 to 5.
        throw new IllegalArgumentException("Invalid view type");
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only placeholder holders act on recycle, starting their shimmer; other holder types do
        // nothing here.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (viewHolder instanceof ShimmerRestartHolder vre) {
            ShimmerBinding binding = vre.binding;
            ((ShimmerFrameLayout) binding.shimmerLayout).startShimmer();
        } else if (viewHolder instanceof ShimmerStartHolder vrs) {
            ShimmerBinding binding = vrs.binding;
            ((ShimmerFrameLayout) binding.shimmerLayout).startShimmer();
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Attaching is when a holder is shown again after scrolling, so placeholders restart their
        // shimmer here each time.
        BaseViewHolder vh = (BaseViewHolder) holder;

        if (vh instanceof ShimmerRestartHolder vre) {
            ShimmerBinding binding = vre.binding;
            ((ShimmerFrameLayout) binding.shimmerLayout).startShimmer();
        } else if (vh instanceof ShimmerStartHolder vrs) {
            ShimmerBinding binding = vrs.binding;
            ((ShimmerFrameLayout) binding.shimmerLayout).startShimmer();
        } else if (vh instanceof ImageItemHolder) {
            ImageItemHolder imh = (ImageItemHolder) vh;
            // Glide.with uses the adapter's context. Clearing the image view cancels any pending
            // load for it and frees the image it held.
            RequestManager rm = Glide.with(imh.adapter.context);
            ItemBinding binding = imh.binding;
            ShapeableImageView siv = (ShapeableImageView) binding.imageView;
            rm.clear(siv);
        } else if (vh instanceof ThemeViewHolder) {
            // News rows get the same Glide clear on their image view.
            ThemeViewHolder vhi = (ThemeViewHolder) vh;
            RequestManager rm = Glide.with(vhi.adapter.context);
            ItemBinding binding = vhi.binding;
            ShapeableImageView siv = (ShapeableImageView) binding.imageView;
            rm.clear(siv);
        }
    }

    /**
     * The row at a position, for the holders and the tab listener.
     */
    @Override
    public final Object getItem(int position) {
        // ListAdapter's getItem is protected; this public override lets holders and listeners
        // outside its subclasses read rows.
        return super.getItem(position);
    }
}
