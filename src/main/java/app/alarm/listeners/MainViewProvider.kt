/*
 * Supplies one of two main-screen objects on each invoke, chosen by role. Role 0 inflates
 * activity_main with no parent and wraps its root, banner, bottom navigation and overlay views in
 * a MainNavigationBinding. Any other role returns the NavController of the nav host fragment.
 */
package app.alarm.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import app.binding.MainNavigationBinding
import com.norsadex.sleep.R
import com.norsadex.sleep.activities.MainActivity

internal class MainViewProvider(
    private val activity: MainActivity,
    private val role: Int
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = when (role) {
        0 -> {
            val root = activity.layoutInflater.inflate(R.layout.activity_main, null, false) as ConstraintLayout
            val v = MainNavigationBinding(root, root.findViewById(R.id.bannerContainer), root.findViewById(R.id.bottomNav), root.findViewById(R.id.overlayContainer))
            v.let { it }
        }

        else -> activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main).let {
            // The nav host fragment has to be attached already, or this cast of null throws.
            it as NavHostFragment
            it.navController
        }
    }
}
