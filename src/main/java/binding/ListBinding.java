/*
 * View binding for the tone-list layout. inflate builds the layout and checks that the required
 * list view is there.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norsadex.sleep.R;

/**
 * Views of fragment_tone_list, the list of one sound-picker tab (HiltRecyclerFragment,
 * HiltListFragment): a FrameLayout root holding the RecyclerView list.
 */
public final class ListBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView list;

  public ListBinding(@NonNull FrameLayout root, @NonNull RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached; the caller adds root to its own container.
    View root = inflater.inflate(R.layout.fragment_tone_list, null, false);
    RecyclerView list = ViewBindings.findChildViewById(root, R.id.list);
    // A layout without the list id fails here at once, instead of later with a null list.
    if (list == null) {
      throw new NullPointerException("Missing required view in fragment_tone_list");
    }
    return new ListBinding((FrameLayout) root, list);
  }
}
