/*
 * Builds a square grid of tile buttons sized from the screen width, then runs memory rounds in
 * which a random set of tiles is tinted for a few seconds before play continues through posted
 * runnables. The grid size, round count and service flag come from intent extras in onCreate. The
 * buttons must exist before startRound runs, because it and attachTileListeners look up tiles by
 * child index. Each round's state lives in selectedTiles, userSelectedTiles, canSelect and
 * tapCount, which startRound resets.
 */
package com.norsadex.sleep.activities.missions

import app.alarm.listeners.ActivityCountDownTimer
import app.alarm.listeners.LocaleActivity
import app.alarm.listeners.GenericActionClickListener
import app.binding.MemoryTileBinding
import app.events.SdkUtils
import app.cybevia.listeners.MemoryTileUpdater
import app.cybevia.listeners.FragmentBackCallback
import app.cybevia.listeners.MemoryTileRunnable
import callbacks.TileClickListener
import androidx.core.content.ContextCompat
import utils.ToastUtils
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.GridLayout
import android.widget.RelativeLayout
import com.norsadex.sleep.R
import java.util.Random

class MemoryTileActivity : LocaleActivity() {

    /**
     * Used as both the column and row count, so the grid holds gridSize squared tiles; onCreate
     * replaces this default from the "memoryGrid" extra.
     */
    var gridSize = 4
    var totalRounds = 2
    var currentRound = 1
    /**
     * Indexes of the tiles tinted in the current round; startRound clears it along with
     * userSelectedTiles before picking new ones.
     */
    val selectedTiles = HashSet<Int>()
    val userSelectedTiles = HashSet<Int>()
    var canSelect = true

    /**
     * Exposed as a plain field rather than a property; when true, the skip button is hidden.
     */
    @JvmField
    var fromService: Boolean = false
    var countDownTimer: CountDownTimer? = null
    var tapCount = 0
    val binding by lazy { MemoryTileBinding.inflate(layoutInflater) }

    companion object {
        const val NO_SELECTION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(this@MemoryTileActivity, R.color.colorPrimary)
        }

        SdkUtils.logEvent("MemoryTileActivity")
        // Each extra falls back to the same default as its field when it is absent.
        gridSize = intent.getIntExtra("memoryGrid", 4)
        totalRounds = intent.getIntExtra("memoryRounds", 2)
        fromService = intent.getBooleanExtra("service", false)

        ToastUtils.hide(binding.missionDoneLayout)
        // Shows progress such as "1/2" for the first of two rounds.
        binding.roundText.text = "$currentRound/$totalRounds"

        val columnCount = gridSize
        val rowCount = gridSize

        binding.gridLayout.columnCount = columnCount
        binding.gridLayout.rowCount = rowCount

        val screenWidth = resources.displayMetrics.widthPixels
        // Horizontal padding depends on the grid size
        val horizontalPadding = when (gridSize) {
            3 -> 30 * (gridSize + 1)
            in 6..7 -> 25 * (gridSize + 1)
            else -> 30 * (gridSize + 1)
        }
        // Example: 1080 px wide with gridSize 4 gives padding 30 * 5 = 150 and buttonSize (1080 -
        // 150) / 4 = 232, with integer division dropping the remainder.
        val buttonSize = (screenWidth - horizontalPadding) / gridSize

        val containerWidth = screenWidth
        // For the same example, the height is 232 * 4 + 150 = 1078.
        val containerHeight = (buttonSize * gridSize) + horizontalPadding

        val parentParams = RelativeLayout.LayoutParams(containerWidth, containerHeight)
        parentParams.setMargins(15, 15, 15, 20)
        parentParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        binding.gridContainer.layoutParams = parentParams

        val totalButtons = gridSize * gridSize
        // Children are added in index order, so child i is tile i wherever tiles are later fetched
        // with getChildAt.
        for (i in 0 until totalButtons) {
            val button = Button(this)
            val buttonParams = GridLayout.LayoutParams()
            buttonParams.width = buttonSize
            buttonParams.height = buttonSize
            button.gravity = Gravity.CENTER_HORIZONTAL
            // Add some margins between buttons
            buttonParams.setMargins(10, 10, 10, 10)
            button.layoutParams = buttonParams
            button.setBackgroundResource(R.drawable.capsule_bg_light_blue)
            binding.gridLayout.addView(button)
        }

        startRound() // Start the first round
        startTimer()

        binding.skipButton.visibility = if (fromService) View.GONE else View.VISIBLE
        binding.skipButton.setOnClickListener(GenericActionClickListener(3, this))

        // This callback will only trigger when back is pressed
        onBackPressedDispatcher.addCallback(this, FragmentBackCallback(this, 1))
    }

    // Attaches a click listener to every tile
    fun attachTileListeners() {
        // Casting child i to Button relies on onCreate having added exactly gridSize squared
        // buttons and nothing else.
        for (i in 0 until (gridSize * gridSize)) {
            val button = binding.gridLayout.getChildAt(i) as Button
            button.setOnClickListener(TileClickListener(this,i,button))
        }
    }

    fun showCompletionMessage() {
        // Create a random index to select a phrase
        binding.titleText.text =   arrayOf( resources.getString(R.string.mission_smart),
            resources.getString(R.string.mission_ready) ,
            resources.getString(R.string.mission_right),
            resources.getString(R.string.mission_mastered),
            resources.getString(R.string.mission_memory)).let { phrases ->
            val randomIndex = Random().nextInt(phrases.size)
            // The random index is drawn from the array's size, so every phrase can be chosen.
            phrases[randomIndex]
        }


        ToastUtils.show(binding.missionDoneLayout)
        // Posted on the main looper to run 2000 ms after the completion layout appears.
        Handler(Looper.getMainLooper()).postDelayed(MemoryTileRunnable(this, 5), 2000)
    }

    fun startRound() {
        // Block selection while the tiles are being shown
        canSelect = false
        // The tap count restarts at zero for each round.
        tapCount = 0

        selectedTiles.clear()
        userSelectedTiles.clear()
        val totalTiles = gridSize * gridSize
        val randomGenerator = Random()

        // Increase viewing time for larger grids
        val timerMillis = when (gridSize) {
            3 -> 3000
            4 -> 3000
            5 -> 3000
            in 6..7 -> 5000 // More time for larger grids
            else -> 3000
        }

        // For the loop below to finish, this count must not exceed totalTiles.
        val numberOfTilesToHighlight = when (gridSize) {
            3 -> 3
            4 -> 5
            5 -> 8
            6, 7 -> 9
            else -> 5
        }
        // Duplicate indexes are ignored by the set, so the loop keeps drawing until enough
        // distinct tiles are chosen.
        while (selectedTiles.size < numberOfTilesToHighlight) {
            selectedTiles.add(randomGenerator.nextInt(totalTiles))
        }

        for (index in selectedTiles) {
            val tile = binding.gridLayout.getChildAt(index) as Button
            tile.backgroundTintList = getColorStateList(R.color.colorAccent)
        }
        // Count down the seconds while the highlighted tiles are shown
        for(i in timerMillis downTo 0){
            val sec = i / 1000
            // Posts one update for each millisecond value; with 3000, i = 3000 gives sec 3 at 0
            // ms, i = 1500 gives sec 1 at 1500 ms and i = 0 gives sec 0 at 3000 ms.
            Handler(Looper.getMainLooper()).postDelayed(MemoryTileUpdater(this,sec,1), timerMillis - i.toLong())
        }

        // This runs once the viewing time has elapsed and is given the tile count.
        Handler(Looper.getMainLooper()).postDelayed(MemoryTileUpdater(this, totalTiles, 2), timerMillis.toLong())
    }

    fun startTimer() {
        // The bar is reset to full before the countdown starts, and the started timer is kept in
        // countDownTimer.
        binding.progressBar.progress = 100
        countDownTimer = ActivityCountDownTimer(this,2).start()
    }
}
