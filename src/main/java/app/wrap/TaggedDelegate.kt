/*
 * Puts many unrelated callback, factory and wrapper roles onto one class. Each instance gets an
 * integer kind and a target object, and most methods cast target to the type their role expects
 * and forward to it. The constructors fix which target goes with which kind, so calling a method
 * on an instance built for another role fails with a ClassCastException at the cast. A few methods
 * (logEvent, createInstance, build(registry), toString) branch on kind themselves, while the rest
 * assume only their own role reaches them. The only state is kind, fixed at construction, and
 * target, which is public and mutable.
 */
package app.wrap

import android.app.Application
import android.content.ClipData
import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.ContentInfo
import android.view.MenuItem
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView

import app.alarm.listeners.DateChangeRelay

import com.google.android.gms.common.api.ApiException

import appcompat.DelegateImpl

import appservice.AppClient
import appservice.ClientFactory

import appset.AppSetIdClient

import appsetid.AppSetIdFetcher

import com.norsadex.sleep.fragments.MySleepFragment
import com.bumptech.glide.load.data.DataFetcher
import com.callerid.aftercall.others.DateTimePicker
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.internal.ads.It
import com.google.android.gms.internal.ads.Ke
import com.google.android.gms.internal.ads.Vu
import com.google.android.gms.internal.ads.gw
import com.google.android.gms.internal.measurement.AppUpdateManagerProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

import contentinfo.ContentInfoImpl

import core.AppContextHolder
import prefs.PrefsHolder
import core.UpdateManager

import dialogs.ReminderDialog

import diff.DiffRunnable
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import diff.ListDiffer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import flowinternal.SafeCollector

import javax.inject.Provider
import dagger.internal.DoubleCheck

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Calendar
import java.util.EnumMap
import java.util.HashMap
import java.util.Objects

import measurement.EventLogger
import measurement.LogEventTask
import measurement.MeasurementClient
import measurement.MeasurementComponent

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import menu.NativeAdStyle

import androidx.webkit.WebMessageCompat

import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UriLoader

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions

import navui.ItemSelectedAdapter

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import peer.ReplyProxyFactory

import picker.PickerListener

import presenters.AlarmPresenter

import app.scheduling.AlarmScheduler

import source.FlowSource

import actions.DialogAction
import app.reminders.ReminderStore

import com.google.android.gms.tasks.Tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Continuation

import ui.OnTimeSetListener

import com.google.android.gms.common.wrappers.Wrappers

import kotlin.coroutines.coroutineContext

// One class stands in for many callback and wrapper types. `kind` tells which role an
// instance plays and `target` holds the object it delegates to.
class TaggedDelegate : WebMessageListenerBoundaryInterface, MenuPresenter.Callback, MenuBuilder.Callback, PickerListener,
        OnTimeSetListener, Provider<Any>, ContentInfoImpl, Continuation<Any?, Any?>, WebViewProviderFactory,
        AdViewParentApi, ObjectConstructor<Any>, ClientFactory, Flow<Any?>, NativeAdStyle,
        ModelLoaderFactory<Any, Any>, AssetFetcherFactory<Any>, UriLoader.LocalUriFetcherFactory<Any> {
    /**
     * A role tag fixed at construction. Methods that switch on it send any value they don't list
     * to their default branch, so an unlisted kind gets that branch's cast.
     */
    @JvmField
    val kind: Int
    /**
     * Stored as Any and cast at each use. It is a public var, so outside code can swap it after
     * construction; the (kind, pad) constructor leaves it null until then.
     */
    @JvmField
    var target: Any? = null
    /**
     * Nothing checks that target fits the kind. A mismatch only shows up as a ClassCastException
     * when a role method runs.
     */
    constructor(kind: Int, target: Any?) { this.kind = kind; this.target = target }
    // Leaves the target unset.
    constructor(kind: Int, pad: Boolean) { this.kind = kind }
    // Builds the provider chain around the given context holder and keeps the last provider as target.
    constructor(temp: AppContextHolder) {
        this.kind = 10
        // m is passed into every provider below, so all of them share the same context holder.
        val m = ReminderStore(10, temp)
        // DoubleCheck.provider memoizes the wrapped provider, so every get() after the first
        // returns the same instance.
        val k = DoubleCheck.provider(AlarmPresenter(11, m))
        val g = DoubleCheck.provider(AppUpdateManagerProvider(m, k, 8, false))
        // A kind 9 instance serves as a Provider whose get() runs createInstance, which builds an
        // UpdateManager from m's owner context.
        val h = DoubleCheck.provider(TaggedDelegate(9, m))
        // c takes g, h and m as inputs, so those providers must exist before this line.
        val c = DoubleCheck.provider(It(g, h, m, 6, false))
        // Only the final DialogAction provider is kept, and the intermediate providers stay
        // reachable only through it.
        this.target = DoubleCheck.provider(DialogAction(11, c))
    }
    // Kind 16 gets a plain HashMap, every other kind a ConcurrentHashMap.
    constructor(cap: Int) {
        this.kind = cap
        // For example, cap 16 yields an unsynchronized HashMap, while cap 17 yields a
        // ConcurrentHashMap, which, unlike HashMap, rejects null keys and values.
        this.target = if (this.kind == 16) java.util.HashMap<Any?, Any?>() else java.util.concurrent.ConcurrentHashMap<Any?, Any?>()
    }
    constructor(inner: MeasurementClient) {
        // Kind 23 keeps only the client's component, which checkPlayStoreVersion later casts to
        // MeasurementComponent.
        this.kind = 23
        this.target = inner.component
    }
    constructor(group: ViewGroup) {
        this.kind = 1
        // Kind 1 stores the group's overlay, not the group itself.
        this.target = group.overlay
    }
    constructor(info: ContentInfo) {
        // Kind 11 is the ContentInfo wrapper read by toString, getClip, getFlags2, getWrapped and
        // getSource.
        this.kind = 11
        this.target = info
    }

    // Install Referrer needs a Play Store build of at least 80837300.
    fun checkPlayStoreVersion(): Boolean {
        // Only valid on a kind 23 instance, whose target is the MeasurementComponent.
        val component = target as MeasurementComponent
        val versionCode = try {
            // A null PackageManager and any thrown exception both end in a logged warning and
            // false, so a caller can't tell an absent Play Store from an outdated one.
            val packageManager = Wrappers.packageManager(component.context)
            if (packageManager == null) {
                val log = component.log
                MeasurementComponent.checkInitialized(log)
                log.warning.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            // Throws NameNotFoundException when the package isn't installed, and the catch below
            // turns that into false.
            packageManager.getPackageInfo("com.android.vending", 128).versionCode
        } catch (e: Exception) {
            val log = component.log
            MeasurementComponent.checkInitialized(log)
            log.warning.logValue(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        // For example, versionCode 80837299 gives false and 80837300 gives true.
        return versionCode >= 80837300
    }
    fun logEvent(type: String?, data: Bundle?, tag: String?) {
        // Kind 24 wraps an EventLogger, and any other kind wraps a MeasurementClient.
        when (kind) {
            24 -> {
                val logger = target as EventLogger
                // On this path a non-empty type is rejected outright. Only a null or empty type
                // goes on to log an _err event with the given bundle and the current time.
                if (!TextUtils.isEmpty(type)) { throw IllegalStateException("Unexpected call on client side") }
                logger.logInternalEvent("auto", "_err", data, true, true, System.currentTimeMillis())
            }
            else -> {
                val client = target as MeasurementClient
                // A non-empty type is not logged here; it is handed to zzl() as a LogEventTask
                // carrying this instance, type, tag and data.
                if (!TextUtils.isEmpty(type)) { client.zzl().post(LogEventTask(this, type, tag, data)) }
                else {
                    // A null or empty type logs no event. It only logs an error naming tag, and
                    // only when the component is non-null.
                    val component = client.component
                    if (component != null) {
                        val log = component.log
                        MeasurementComponent.checkInitialized(log)
                        log.error.logValue(tag, "AppId not known when logging event")
                    }
                }
            }
        }
    }

    /**
     * Reports the panel closing for feature 108, with no panel view, to the DelegateImpl held as
     * target.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (target as DelegateImpl).callOnPanelClosed(108, null, menu)
    }

    // Navigates to the destination of the tapped item. The result is inverted for the menu:
    // false once the destination was reached, true otherwise.
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Target must be the BottomNavigationView. With no ItemSelectedAdapter attached, the
        // method returns false without navigating.
        val `this` = target as BottomNavigationView
        val menuDelegate = ItemSelectedAdapter.of(`this`)
        var handled = false
        if (menuDelegate != null) {
            val navController = (menuDelegate as ItemSelectedAdapter).navController as NavController
            val current = navController.currentDestination
            // Both the current destination and its parent are asserted non-null, so a call with no
            // current destination throws NullPointerException.
            val parent = current!!.parent!!
            val animEnter: Int
            val animExit: Int
            val animPopEnter: Int
            val animPopExit: Int
            // Activity destinations get the navigation library's default animations, and every
            // other destination gets the four resource ids below.
            if (parent.findNode(item.getItemId()) is ActivityNavigator.Destination) {
                animEnter = androidx.navigation.ui.R.anim.nav_default_enter_anim
                animExit = androidx.navigation.ui.R.anim.nav_default_exit_anim
                animPopEnter = androidx.navigation.ui.R.anim.nav_default_pop_enter_anim
                animPopExit = androidx.navigation.ui.R.anim.nav_default_pop_exit_anim
            } else {
                animEnter = 2130837538
                animExit = 2130837539
                animPopEnter = 2130837540
                animPopExit = 2130837541
            }
            val popUpTo: Int
            val saveState: Boolean
            // If the order has no bit of 0x30000 set, the back stack is popped to the graph's
            // start destination with state saved. For example, order 0 pops to the start, while
            // order 0x10000 gives popUpTo -1 and saves nothing.
            if ((item.getOrder() and 0x30000) == 0) {
                popUpTo = navController.graph.findStartDestination().id
                saveState = true
            } else {
                popUpTo = -1
                saveState = false
            }
            // launchSingleTop avoids stacking a second copy of a destination already on top, and
            // restoreState brings back state saved by an earlier pop that used saveState.
            val navOptions = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true).setPopUpTo(popUpTo, false, saveState).setEnterAnim(animEnter).setExitAnim(animExit).setPopEnterAnim(animPopEnter).setPopExitAnim(animPopExit).build()
            try {
                navController.navigate(item.getItemId(), null, navOptions)
                val destination = navController.currentDestination
                // Success is judged by whether the item's id appears anywhere in the new
                // destination's hierarchy, so an item naming a nested graph counts when any of its
                // children is shown.
                if (destination != null && destination.hierarchy.any { it.id == item.getItemId() }) {
                    return handled
                }
            } catch (e: IllegalArgumentException) {
                val itemId = item.getItemId()
                NavDestination.getDisplayName(navController.context, itemId)
                Objects.toString(navController.currentDestination)
            }
            // Reached both when navigate threw IllegalArgumentException and when the item's id is
            // missing from the resulting hierarchy.
            handled = true
        }
        return handled
    }

    // 108 is the support action bar window feature.
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        // True is returned even when the window has no callback, so the sub menu always counts as
        // handled.
        val cb = (target as DelegateImpl).window.callback
        if (cb != null) {
            cb.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Mode changes need no reaction in this role.
     */
    override fun onMenuModeChange(menu: MenuBuilder) { }

    // Stores the chosen bedtime, shows it and schedules the reminder.
    override fun onTimeSet(calendar: Calendar) {
        // The Calendar is stored as Gson JSON under BedtimeReminderCalendar, so anything reading
        // it back must parse it with Gson into a Calendar.
        val alarms = Gson().toJson(calendar)
        val editor = PrefsHolder.sharedPreferences.edit()
        editor.putString("BedtimeReminderCalendar", alarms)
        // apply() writes to disk asynchronously, but the in-memory preferences already hold the
        // value when the scheduler runs below.
        editor.apply()
        var fragment = target as MySleepFragment
        // Picking any time forces the switch on, even if it was off.
        fragment.getBinding().bedtimeReminderSwitch.isChecked = true
        fragment.getBinding().bedtimeReminderTime.text = fragment.timeFormat.format(calendar.time)
        // requireContext throws if the fragment is no longer attached when the picker reports.
        AlarmScheduler.schedule(fragment.requireContext())
    }

    // Shifts the visible window by one step when the position leaves it.
    override fun onPositionChanged(position: Int) {
        val `this` = target as DateTimePicker
        // For example, with bounds 10..20 and step 5, position 21 moves them to 15..25. One call
        // moves one step, so a position more than a step outside stays outside, and a position
        // equal to a bound changes nothing.
        if (position > `this`.upperBound) {
            `this`.upperBound += `this`.stepSize
            `this`.lowerBound += `this`.stepSize
        } else if (position < `this`.lowerBound) {
            `this`.upperBound -= `this`.stepSize
            `this`.lowerBound -= `this`.stepSize
        }
    }

    override fun syncDate() {
        val `this` = target as DateTimePicker
        val listener = `this`.onDateChangedListener
        // With no listener nothing is updated. A listener must be a DateChangeRelay whose owner is
        // a ReminderDialog, or the casts throw.
        if (listener != null) {
            val dateListener = listener as DateChangeRelay
            (dateListener.owner as ReminderDialog).selectedDate = `this`.getDate()
        }
    }

    /**
     * Target must be an AdView, and the reflective field lookup is repeated on every configuration
     * change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Passes the change to the ad view's own parent handler (the SDK's, held in a private field),
        // which runs the view's super.onConfigurationChanged; AdView offers no public way to it.
        (AdView::class.java.getDeclaredField("mAdViewParentApi").apply { isAccessible = true }.get(target) as AdViewParentApi).onConfigurationChanged(newConfig)
    }

    // Maps App Set ID failures: retryable codes fall back to the other fetcher, internal
    // errors and timeouts get a readable message.
    override fun then(task: Task<Any?>): Any? {
        val appSetClient = target as AppSetIdClient
        var result = task
        // Successful and cancelled tasks pass through unchanged, and so do failures whose
        // exception isn't an ApiException.
        if (!task.isSuccessful() && !task.isCanceled()) {
            val exception = task.getException()
            if (exception is ApiException) {
                val statusCode = exception.status.statusCode
                // Codes 43001, 43002, 43003 and 17 go to the fallback fetcher. Codes 43000 and 15
                // are replaced by a failed task with a message, and any other code keeps the
                // original task. For example, status 43002 returns the fallback's fetch().
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        result = Tasks.forException(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    } else if (statusCode == 15) {
                        result = Tasks.forException(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                } else {
                    // The fallback's task replaces the result, so its outcome, not the original
                    // failure, reaches whoever chains on this continuation.
                    result = (appSetClient.fallback as AppSetIdFetcher).fetch()
                }
            }
        }
        return result
    }

    // --- boundary-interface dispatch (WebView* wrappers) ---
    override fun getSupportedFeatures(): Array<String> = arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    /**
     * Reports the wrapped factory's features, while getSupportedFeatures above returns this side's
     * own fixed list.
     */
    override fun getWebViewFeatures(): Array<String> = (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    /**
     * The factory returns raw objects, which castToSuppLibClass wraps into the support-library
     * boundary interfaces.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)) as WebViewProviderBoundaryInterface
    override fun getStatics(): StaticsBoundaryInterface =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).getStatics()) as StaticsBoundaryInterface

    // Handles ad-session messages from the page: "startSession" starts the named session,
    // "finishSession" ends and forgets it. Malformed JSON is ignored.
    override fun onPostMessage(
        webView: WebView,
        message: InvocationHandler,
        uri: Uri,
        isMainFrame: Boolean,
        replyProxyImpl: InvocationHandler
    ) {
        // The message arrives as an InvocationHandler and must be wrapped into the boundary
        // interface before any accessor is called.
        val nativeMessage = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface::class.java, message)
                as WebMessageBoundaryInterface
        // getPorts() is asserted non-null. Each port is wrapped in a ReminderStore built with 16.
        val nativePorts = nativeMessage.getPorts()!!
        val messagePorts = arrayOfNulls<ReminderStore>(nativePorts.size)
        for (i in nativePorts.indices) {
            val port = ReminderStore(16, BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface::class.java, nativePorts[i])
                    as WebMessagePortBoundaryInterface)
            messagePorts[i] = port
        }
        // Payload type 0 becomes a string message and type 1 an array-buffer message. Any other
        // type yields null, and the method then returns at the next step without touching the
        // listener.
        val extractedMessage = if (WebViewFeature.MESSAGE_PAYLOAD.isSupported()) {
            val payload = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface::class.java,
                    nativeMessage.getMessagePayload()) as WebMessagePayloadBoundaryInterface
            when (payload.getType()) {
                0 -> WebMessageCompat(payload.getAsString())
                1 -> WebMessageCompat(payload.getAsArrayBuffer())
                else -> null
            }
        } else {
            WebMessageCompat(nativeMessage.getData())
        }

        val nonNullMessage = extractedMessage ?: return
        val replyProxyBoundary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface::class.java,
                replyProxyImpl) as JsReplyProxyBoundaryInterface
        val replyProxy = replyProxyBoundary.getOrCreatePeer(ReplyProxyFactory(1, replyProxyBoundary)) as ReplyProxy
        val listener = target as gw
        val type = nonNullMessage.type
        // Only string messages go on. An array-buffer or unknown type throws IllegalStateException
        // instead of being ignored.
        if (type != 0) {
            val s = StringBuilder("Wrong data accessor type detected. ")
                    .append(if (type != 0) (if (type != 1) "Unknown" else "ArrayBuffer") else "String")
                    .append(" expected, but got ")
                    .append("String").toString()
            throw IllegalStateException(s)
        }
        val text = nonNullMessage.data
        // The expected shape is {"method":"startSession","data":{"adSessionId":"s1"}}. A missing
        // key also raises JSONException and is swallowed like malformed text.
        try {
            val json = JSONObject(text)
            val method = json.getString("method")
            val sessionId = json.getJSONObject("data").getString("adSessionId")
            val isStart = method == "startSession"
            val ads = listener.z as Ke
            // Any method other than startSession and finishSession is ignored.
            if (!isStart) {
                if (method == "finishSession") {
                    // For finishSession, an id not found in ads.B does nothing. A known id has a()
                    // called on its entry, and the entry is removed afterward.
                    @Suppress("UNCHECKED_CAST")
                    val vu = (ads.B as HashMap<Any?, Any?>)[sessionId] as Vu?
                    if (vu != null) {
                        vu.a()
                        @Suppress("UNCHECKED_CAST")
                        (ads.B as HashMap<Any?, Any?>).remove(sessionId)
                    }
                }
            } else {
                Ke.k(ads, sessionId)
            }
        } catch (e: JSONException) {
        }
    }

    companion object {
        @JvmStatic
        fun createCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): TaggedDelegate {
            return TaggedDelegate(12, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }
    }

    /**
     * Ignores target, and each call returns a new stream fetcher for the asset path.
     */
    override fun buildFetcher(assetManager: AssetManager, urlString: String): DataFetcher<Any> {
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, urlString) as DataFetcher<Any>
    }

    override fun build(arg1: Uri): DataFetcher<Any> {
        // Reached through the UriLoader built in the default branch of build(registry). That
        // loader calls back here per Uri, so target must then be a ContentResolver.
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(target as ContentResolver, arg1) as DataFetcher<Any>
    }

    /**
     * Kind 9 builds an UpdateManager from the context of the ReminderStore's owner. Every other
     * kind treats target as a DialogAction whose value is the Application.
     */
    override fun createInstance(): Any = when (kind) {
        9 -> { val from = target as ReminderStore; UpdateManager((from.owner as AppContextHolder).context) }
        else -> { val action = target as DialogAction; AppClient(action.value as Application) }
    }
    /**
     * Kind 27 needs an AssetManager target and passes itself as the fetcher factory. Kind 28 asks
     * the registry for a Uri-to-InputStream loader to back ResourceLoader. Any other kind builds a
     * UriLoader that calls back into build(Uri) above.
     */
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Any, Any> = when (this.kind) {
        27 -> AssetUriLoader(target as AssetManager, this) as ModelLoader<Any, Any>
        28 -> {
            val loader = registry.build(Uri::class.java, InputStream::class.java)
            ResourceLoader(target as Resources, loader) as ModelLoader<Any, Any>
        }
        else -> UriLoader(this) as ModelLoader<Any, Any>
    }

    /**
     * Each get() creates a new instance; the DoubleCheck wrapping in the chain constructor is what
     * makes the result single.
     */
    override fun get(): Any = createInstance()

    /**
     * This factory holds no loaders of its own, so there is nothing to release.
     */
    override fun teardown() { }

    override fun toString() = when (kind) {
        // Only kind 11 prints the wrapped ContentInfo, and other kinds fall back to the default
        // Object text.
        11 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
        else -> super.toString()
    }

    override fun getClip(): ClipData = (target as ContentInfo).clip

    override fun getFlags2(): Int = (target as ContentInfo).flags

    override fun getWrapped(): ContentInfo = target as ContentInfo

    override fun getSource(): Int = (target as ContentInfo).source

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Emission runs through a SafeCollector bound to the caller's coroutine context.
        // releaseIntercepted sits in finally, so it runs after a normal end, an exception or a
        // cancellation alike.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (target as FlowSource).emitInto(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    // Both items null counts as equal content; only one null is an invalid state.
    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // Target must be the DiffRunnable whose old and new lists are indexed here, and an
        // out-of-range position throws IndexOutOfBoundsException.
        val task = target as DiffRunnable
        val oldItem = (task.oldList as List<*>)[oldPosition]
        val newItem = (task.newList as List<*>)[newPosition]
        if (oldItem != null && newItem != null) {
            return ((task.differ as ListDiffer).config.diffCallback as ItemCallback<Any>).areContentsTheSame(oldItem, newItem)
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val task = target as DiffRunnable
        val oldItem = (task.oldList as List<*>)[oldPosition]
        val newItem = (task.newList as List<*>)[newPosition]
        if (oldItem != null && newItem != null) {
            return ((task.differ as ListDiffer).config.diffCallback as ItemCallback<Any>).areItemsTheSame(oldItem, newItem)
        }
        // Two nulls count as the same item, while one null and one non-null never do.
        return oldItem == null && newItem == null
    }

    fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val task = target as DiffRunnable
        val oldItem = (task.oldList as List<*>)[oldPosition]
        val newItem = (task.newList as List<*>)[newPosition]
        // DiffUtil asks for a payload only when items match but contents differ. Two nulls never
        // reach that point, since areContentsTheSame returns true for them, so a null here is
        // treated as impossible.
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        return ((task.differ as ListDiffer).config.diffCallback as ItemCallback<Any>).getChangePayload(oldItem, newItem)
    }

    override fun construct(): Any {
        // Target is the declared map type. For example, EnumMap<Color, String> yields an empty
        // EnumMap keyed by Color, while a raw EnumMap, or a key that is a wildcard or type
        // variable, throws JsonIOException.
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }
}
