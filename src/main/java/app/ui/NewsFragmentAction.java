/*
 * Supplies two no-argument news-screen actions chosen by kind: kind 0 inflates the news layout and
 * builds its binding, and any other kind opens the top-news screen. The binding path looks up each
 * required child view in turn and fails with the resource name of the first one missing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NewsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.TopNewsActivity;
import com.norsadex.sleep.fragments.MyNewsFragment;
import androidx.viewbinding.ViewBindings;
public final class NewsFragmentAction implements Function0 {
   /**
    * 0 builds the binding; any other value opens the top-news activity.
    */
   public final int kind;
   public final MyNewsFragment fragment;

   public NewsFragmentAction(MyNewsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            return $0$onBinding(this.fragment);
         default:
            return $1$onViewAllRecentClicked(this.fragment);
      }
   }

   // Inflates the news layout; every bound view must be present
   private static NewsBinding $0$onBinding(MyNewsFragment fragment) {
      // Inflated without a parent, so the root is not attached and root layout params from the XML
      // are not applied here.
      View inflate = fragment.getLayoutInflater().inflate(R.layout.fragment_news, null, false);
      // i always holds the id being looked up, so the failure message names the view that was
      // absent.
      int i = R.id.back_arrow;
      TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.back_arrow);
      if (textView != null) {
         i = R.id.recent;
         TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.recent);
         if (textView2 != null) {
            i = R.id.recentNewsRecyclerView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.recentNewsRecyclerView);
            if (imageView != null) {
               i = R.id.rvNews;
               RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvNews);
               if (recyclerView != null) {
                  i = R.id.shimmerEffect;
                  Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.shimmerEffect);
                  if (group != null) {
                     i = R.id.topStories;
                     TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.topStories);
                     if (textView3 != null) {
                        // Only the root, back arrow, list and shimmer group go into the binding;
                        // the other lookups serve as presence checks.
                        return new NewsBinding((ConstraintLayout) inflate, textView, recyclerView, group);
                     }
                  }
               }
            }
         }
      }
      // Reached when any lookup returns null; the message ends with the full resource name of id
      // i.
      String s = "Missing required view with ID: ";
      s = s.concat(inflate.getResources().getResourceName(i));
      throw new NullPointerException(s);
   }

   private static Unit $1$onViewAllRecentClicked(MyNewsFragment fragment) {
      Intent intent = new Intent(fragment.requireContext(), TopNewsActivity.class);
      fragment.startActivity(intent);
      return Unit.INSTANCE;
   }
}
