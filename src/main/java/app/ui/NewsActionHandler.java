/*
 * Bundles four news-screen callbacks into one Function1, chosen by the kind given to the
 * constructor: opening an article URL in a web view, switching the news region, handing a list to
 * the adapter, and reloading the section below the tabs. The two reload paths copy the view
 * model's current item list, swap a slice for placeholder items, publish the copy at once, then
 * pass the list to a coroutine on the IO dispatcher.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.alarm.list.WallpaperPrefs;
import app.alarm2.InsertFeedsCoroutine;
import app.alarm2.NewsViewModel;
import app.alarm2.ReplaceSectionCoroutine;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.alarm.model.EmptyItem;
import app.alarm.model.FooterItem;
import app.alarm.list.HeaderItem;
import app.alarm.list.ListItem;
import app.news.TabListItem;
import prefs.PrefsHolder;
import settings.CountrySelector;

import com.norsadex.sleep.activities.WebViewActivity;
import com.norsadex.sleep.fragments.MyNewsFragment;

import java.util.ArrayList;
import java.util.List;

public final class NewsActionHandler implements Function1, CountrySelector {
   /**
    * 0 opens a URL, 1 reloads items after the tabs, 2 submits a list to the adapter, any other
    * value applies a region.
    */
   public final int kind;
   public final MyNewsFragment fragment;

   public NewsActionHandler(MyNewsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   /** The news region picked in the country popup (kind 3). */
   @Override
   public final void selectCountry(String country) {
      // Goes through invoke, so the region handler runs only when kind is not 0, 1 or 2.
      invoke(country);
   }

   @Override
   public final Object invoke(Object input) {
      // The input is cast for each kind, so an argument of the wrong type fails with
      // ClassCastException.
      switch (kind) {
         case 0:
            return $0$onCategoryClicked((String) input, this.fragment);
         case 1:
            return $3$onViewCreated((String) input, this.fragment);
         case 2:
            return $2$onBinding((List) input, this.fragment);
         default:
            return $1$onCountrySelected((String) input, this.fragment);
      }
   }

   private static Unit $0$onCategoryClicked(String url, MyNewsFragment fragment) {
      Intent it = new Intent(fragment.requireContext(), WebViewActivity.class);
      it.putExtra("newsUrl", url);
      fragment.startActivity(it);
      return Unit.INSTANCE;
   }

   private static Unit $1$onCountrySelected(String regionCode, MyNewsFragment fragment) {
      SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString("newsCountry", regionCode);
      // apply writes the preference to disk asynchronously, so the label update below does not
      // wait for it.
      editor.apply();
      fragment.updateCountryLabel(regionCode);
      NewsViewModel viewModel = fragment.viewModel;
      // The feed URL is replaced before the reload coroutine is launched further down.
      viewModel.feedUrl = viewModel.urlForRegion(regionCode);

      MutableLiveData liveData = viewModel.mutableItems;
      List<ListItem> items = (List<ListItem>) liveData.getValue();

      // With no items yet, only the preference, the label and the feed URL change; nothing
      // reloads.
      if (items != null) {
         // Works on a copy so the list held by the LiveData is not changed in place; setValue then
         // publishes the copy.
         List<ListItem> mutableItems = CollectionsKt.toMutableList((java.util.Collection) items);
         // Each index marks the first matching item, and -1 means none was found.
         int headerIndex = -1, tabIndex = -1;
         for (int i = 0; i < mutableItems.size(); i++) {
            if (mutableItems.get(i) instanceof HeaderItem) {
               headerIndex = i; break;
            }
         }
         for (int i = 0; i < mutableItems.size(); i++) {
            if (mutableItems.get(i) instanceof TabListItem) {
               tabIndex = i; break;
            }
         }
         // Replaces the items between the header and the tabs with loading placeholders
         if (headerIndex != -1 && tabIndex != -1 && tabIndex > headerIndex + 1) {
            mutableItems.subList(headerIndex + 1, tabIndex).clear();
            List<FooterItem> list = new ArrayList<>(4);
            for (int t = 0; t < 4; t++) list.add(FooterItem.INSTANCE);
            mutableItems.addAll(headerIndex + 1, list);
            liveData.setValue(mutableItems);
         }
         // Launched whenever items exist, even when no placeholders went in, and handed the
         // working copy.
         BuildersKt.launch(
            ViewModelKt.getViewModelScope(viewModel),
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            new InsertFeedsCoroutine(viewModel, (ArrayList) mutableItems)
         );
      }
      return Unit.INSTANCE;
   }

   private static Unit $2$onBinding(List categories, MyNewsFragment fragment) {
      WallpaperPrefs adapter = fragment.adapter;
      adapter.submitList(categories);
      return Unit.INSTANCE;
   }

   private static Unit $3$onViewCreated(String url, MyNewsFragment fragment) {
      NewsViewModel viewModel = fragment.viewModel;

      MutableLiveData liveData = viewModel.mutableItems;
      List<ListItem> items = (List<ListItem>) liveData.getValue();

      if (items != null) {
         List<ListItem> mutableItems = CollectionsKt.toMutableList((java.util.Collection) items);
         int start = -1;
         // Placeholders go right after the first TabListItem.
         for (int i = 0; i < mutableItems.size(); i++) {
            if (mutableItems.get(i) instanceof TabListItem) {
               start = i; break;
            }
         }
         // Replaces everything after the tabs with loading placeholders
         if (start != -1) {
            mutableItems.subList(start + 1, mutableItems.size()).clear();
            List<EmptyItem> list = new ArrayList<>(5);
            for (int t = 0; t < 5; t++) list.add(EmptyItem.INSTANCE);
            mutableItems.addAll(list);
            liveData.setValue(mutableItems);
         }
         // The chosen URL is handed to the coroutine together with the list.
         BuildersKt.launch(
            ViewModelKt.getViewModelScope(viewModel),
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            new ReplaceSectionCoroutine(viewModel, url, (ArrayList) mutableItems)
         );
      }
      return Unit.INSTANCE;
   }
}
