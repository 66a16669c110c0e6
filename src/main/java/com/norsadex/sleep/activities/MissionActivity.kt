package com.norsadex.sleep.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.ads.AdHelper
import androidx.activity.addCallback
import banners.AdConfig
import app.binding.MissionBinding
import com.norsadex.sleep.activities.paramsettings.StepCountParamsActivity
import database.DismissMode
import database.MissionType
import listeners.BaseActivity
import app.alarm.listeners.CheckedChangeListener
import app.alarm.listeners.MissionClickListener
import app.alarm.listeners.MissionResultCallback
import app.alarm.listeners.UiActionCallback
import java.io.Serializable
import java.util.Objects

class MissionActivity : BaseActivity() {
    var missionType: MissionType = MissionType.NONE
    var missionParameters: DismissMode = DismissMode()
    val binding: MissionBinding by lazy {
        MissionBinding.inflate(layoutInflater)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Each launcher passes its own index to MissionResultCallback so that the callback can tell
     * which launcher returned the result.
     */
    val firstResultLauncher =
        registerForActivityResult(h.a(3), MissionResultCallback(this, 0))

    val secondResultLauncher =
        registerForActivityResult(h.a(4), MissionResultCallback(this, 1))

    val thirdResultLauncher =
        registerForActivityResult(h.a(4), MissionResultCallback(this, 2))

    val fourthResultLauncher =
        registerForActivityResult(h.a(4), MissionResultCallback(this, 3))

    val fifthResultLauncher =
        registerForActivityResult(h.a(4), MissionResultCallback(this, 4))

    val sixthResultLauncher =
        registerForActivityResult(h.a(4), MissionResultCallback(this, 5))

    val seventhResultLauncher =
        registerForActivityResult(h.a(4), MissionResultCallback(this, 6))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // Retrieve Extras
        val serializableExtra: Serializable? = intent.getSerializableExtra("missionType")
        // The cast throws if the "missionType" extra is absent or not a MissionType, so every
        // caller must supply it.
        missionType = serializableExtra as MissionType
        val parcelableExtra: Parcelable? = intent.getParcelableExtra("missionParameters")
        // The "missionParameters" extra is required; a missing value fails here with a
        // NullPointerException.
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
        // The first option gets no click listener; only options two to six and the save button do.
        binding.optionTwo.setOnClickListener(MissionClickListener(this, 0))
        binding.optionThree.setOnClickListener(MissionClickListener(this, 1))
        binding.optionFour.setOnClickListener(MissionClickListener(this, 2))
        binding.optionFive.setOnClickListener(MissionClickListener(this, 3))
        binding.optionSix.setOnClickListener(MissionClickListener(this, 4))
        onBackPressedDispatcher.addCallback(onBackPressed = UiActionCallback(1, this))
    }

    override fun onPause() {
        super.onPause()
        AdHelper.pauseBanner(/*loc*/"MissionActivity")
    }

    override fun onResume() {
        super.onResume()
        // The banner is attached on every resume, then resumed; onPause pauses it under the same
        // location key.
        AdConfig.attachBanner(this, /*loc*/"MissionActivity", binding.bannerContainer)
        AdHelper.resumeBanner(/*loc*/"MissionActivity")
    }
    fun createStepCountIntent(dismissMode: DismissMode) : Intent {
        return Intent(this, StepCountParamsActivity::class.java)
            .putExtra("StepCountParams", dismissMode.stepCountParams)
    }

}
