/*
 * Chooses a Topics API backend from the device's ad-services extension version and exposes topic
 * retrieval as a ListenableFuture. The static version() factory picks the extension-5 or
 * extension-4 manager implementation, or returns null when neither applies. getTopics then
 * launches a coroutine that runs a ProcessRequestJob against this client and the given request.
 */
package app.request.jobs;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext4Impl;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext5Impl;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

public final class TopicsClient {

  public final androidx.privacysandbox.ads.adservices.topics.TopicsManager topicsManager;

  public TopicsClient(
      androidx.privacysandbox.ads.adservices.topics.TopicsManager topicsManager) {
    this.topicsManager = topicsManager;
  }

  /**
   * Below SDK 30 the ad-services version counts as 0. At 5 or higher the manager is wrapped
   * by the extension-5 implementation, and at exactly 4 by the extension-4 one. Anything lower
   * returns null, so callers must handle null.
   */
  public static final TopicsClient version(Context context) {
    androidx.privacysandbox.ads.adservices.topics.TopicsManager managerImpl;
    // AdServicesInfo.version() is consulted only from API 30 upward. When the version is 5 or
    // more, this branch wins and the version-4 check below is skipped.
    if ((Build.VERSION.SDK_INT >= 30 ? AdServicesInfo.INSTANCE.version() : 0) >= 5) {
      Object systemService = context.getSystemService(TopicsManager.class);
      // checkNotNullExpressionValue throws if the device returns no TopicsManager service, so the
      // factory fails here rather than returning null.
      Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
      TopicsManager topicsManager = (TopicsManager) systemService;
      managerImpl = new TopicsManagerApi33Ext5Impl(context);
    } else {
      managerImpl = null;
    }
    if (managerImpl == null) {
      // Reached only when the first branch chose nothing. Exactly version 4 selects the older
      // implementation, so versions 1 to 3 fall through to null.
      if ((Build.VERSION.SDK_INT >= 30
          ? AdServicesInfo.INSTANCE.version()
          : 0) == 4) {
        Object systemService2 = context.getSystemService(TopicsManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService2,
            "context.getSystemService\u2026opicsManager::class.java)");
        TopicsManager topicsManager2 = (TopicsManager) systemService2;
        managerImpl = new TopicsManagerApi33Ext4Impl(context);
      } else {
        managerImpl = null;
      }
    }
    if (managerImpl != null) {
      return new TopicsClient(managerImpl);
    }
    return null;
  }

  public ListenableFuture getTopics(GetTopicsRequest request) {
    // Throws at once on a null request, before any coroutine starts.
    Intrinsics.checkNotNullParameter(request, "request");
    // The job runs in a new CoroutineScope on the main dispatcher and starts immediately under
    // CoroutineStart.DEFAULT. The returned future completes with the job's result.
    return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> new ProcessRequestJob(this, request).run(continuation)), null);
  }
}
