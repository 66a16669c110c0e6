package app.request.jobs;

import F0.d_2;
import F0.f_2;

import S2.l;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import c7.w_2;

import h7.o_2;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

public final class TopicsClient {

  public final f_2 topicsManager;

  public TopicsClient(
      f_2 topicsManager) {
    this.topicsManager = topicsManager;
  }

  /**
   * Below SDK 30 the value from A0.b_2.a_2.a() counts as 0. At 5 or higher the manager is wrapped
   * with 1, and at exactly 4 with 0. Anything lower returns null, so callers must handle null.
   */
  public static final TopicsClient version(Context context) {
    d_2 managerImpl;
    if ((Build.VERSION.SDK_INT >= 30 ? A0.b_2.a_2.a() : 0) >= 5) {
      Object systemService = context.getSystemService(TopicsManager.class);
      Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
      TopicsManager topicsManager = (TopicsManager) systemService;
      managerImpl = new d_2(topicsManager, 1);
    } else {
      managerImpl = null;
    }
    if (managerImpl == null) {
      if ((Build.VERSION.SDK_INT >= 30
          ? A0.b_2.a_2.a()
          : 0) == 4) {
        Object systemService2 = context.getSystemService(TopicsManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService2,
            "context.getSystemService\u2026opicsManager::class.java)");
        TopicsManager topicsManager2 = (TopicsManager) systemService2;
        managerImpl = new d_2(topicsManager2, 0);
      } else {
        managerImpl = null;
      }
    }
    if (managerImpl != null) {
      return new TopicsClient(managerImpl);
    }
    return null;
  }

  public e5.b_2 getTopics(F0.a request) {
    Intrinsics.checkNotNullParameter(request, "request");
    j7.d_2 dispatcher = Dispatchers.getDefault();
    return l.a(w_2.b(w_2.a(o_2.a), new D0.a(this, request, null)));
  }
}
