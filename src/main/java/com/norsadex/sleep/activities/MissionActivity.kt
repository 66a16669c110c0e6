/*
 * Lets the user choose which mission an alarm uses and edit that mission's parameters, starting
 * from a type and parameters passed in the launching intent. onCreate reads both extras and checks
 * the matching radio option. It then hands the radio group, the save button, five option buttons
 * and back presses to listener objects that take this activity and a numeric selector. Seven
 * result launchers, one permission request and six activity-for-result, send their answers to a
 * MissionResultCallback tagged 0 to 6. A banner ad is loaded and resumed in onResume and paused in
 * onPause.
 */
package com.norsadex.sleep.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.ads.AdHelper
import androidx.activity.addCallback
import app.ads2.AdConfig
import app.binding.MissionBinding
import com.norsadex.sleep.activities.paramsettings.StepCountParamsActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.alarm.task.ActivityRecord
import app.alarm.task.DismissMode
import app.alarm.task.AlarmType
import app.alarm.listeners.LocaleActivity
import app.alarm.listeners.CheckedChangeListener
import app.alarm.listeners.MissionClickListener
import app.alarm.listeners.MissionResultCallback
import app.alarm.listeners.UiActionCallback
import java.io.Serializable
import java.util.Objects

class MissionActivity : LocaleActivity() {
    /**
     * Starts as NONE and is replaced in onCreate by the intent extra. Its ordinal picks which
     * radio option starts checked.
     */
    @JvmField
    var missionType: AlarmType = AlarmType.NONE
    /**
     * Empty placeholder until onCreate overwrites it with the intent's missionParameters extra.
     */
    @JvmField
    var missionParameters: DismissMode = DismissMode(ActivityRecord(), null, null, null, null)
    /**
     * Inflated on first access, which is the setContentView call in onCreate, when layoutInflater
     * is available.
     */
    val binding: MissionBinding by lazy {
        MissionBinding.inflate(layoutInflater)
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val defaultValue = 0
        const val REQUEST_CODE = 0
    }

    /**
     * Launchers are created as field initializers so that registration happens before the activity
     * is started, as the Activity Result API requires. The integer given to each
     * MissionResultCallback tells it which launcher a result came from.
     */
    val firstResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), MissionResultCallback(this, 0) as ActivityResultCallback<Boolean>)

    val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MissionResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)

    val thirdResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MissionResultCallback(this, 2) as ActivityResultCallback<ActivityResult>)

    val fourthResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MissionResultCallback(this, 3) as ActivityResultCallback<ActivityResult>)

    val fifthResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MissionResultCallback(this, 4) as ActivityResultCallback<ActivityResult>)

    val sixthResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MissionResultCallback(this, 5) as ActivityResultCallback<ActivityResult>)

    val seventhResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MissionResultCallback(this, 6) as ActivityResultCallback<ActivityResult>)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // Retrieve Extras
        val serializableExtra: Serializable? = intent.getSerializableExtra("missionType")
        // A missing or non-AlarmType extra makes this cast throw, so callers must always send
        // missionType.
        missionType = serializableExtra as AlarmType
        val parcelableExtra: Parcelable? = intent.getParcelableExtra("missionParameters")
        // Throws if the missionParameters extra is absent, so callers must always supply it.
        missionParameters = parcelableExtra!! as DismissMode

        Objects.toString(missionParameters)

        // Set Default Selected Radio Button
        when (missionType.ordinal) {
            0 -> binding.typeGroup.check(binding.optionOne.id)
            1 -> binding.typeGroup.check(binding.optionTwo.id)
            2 -> binding.typeGroup.check(binding.optionThree.id)
            3 -> binding.typeGroup.check(binding.optionFour.id)
            4 -> binding.typeGroup.check(binding.optionFive.id)
            5 -> binding.typeGroup.check(binding.optionSix.id)
            else -> throw NoWhenBranchMatchedException()
        }

        // Set Listeners
        binding.typeGroup.setOnCheckedChangeListener(CheckedChangeListener(0, this))
        binding.saveButton.setOnClickListener(MissionClickListener(this, 5))
        binding.optionTwo.setOnClickListener(MissionClickListener(this, 0))
        binding.optionThree.setOnClickListener(MissionClickListener(this, 1))
        binding.optionFour.setOnClickListener(MissionClickListener(this, 2))
        binding.optionFive.setOnClickListener(MissionClickListener(this, 3))
        binding.optionSix.setOnClickListener(MissionClickListener(this, 4))
        onBackPressedDispatcher.addCallback(onBackPressed = UiActionCallback(1, this) as OnBackPressedCallback.() -> Unit)
    }

    override fun onPause() {
        super.onPause()
        AdHelper.pauseBanner(/*loc*/"MissionActivity")
    }

    override fun onResume() {
        super.onResume()
        // The same location key ties the load, pause and resume calls to one banner.
        AdConfig.loadBannerAd(this, /*loc*/"MissionActivity", binding.bannerContainer)
        AdHelper.resumeBanner(/*loc*/"MissionActivity")
    }
    /**
     * Builds the intent for the step count parameter screen but does not start it. It passes only
     * the stepCounterParams part of the given mode, under the StepCountParams key.
     */
    fun createStepCountIntent(dismissMode: DismissMode) : Intent {
        return Intent(this, StepCountParamsActivity::class.java)
            .putExtra("StepCountParams", dismissMode.stepCounterParams)
    }

}
