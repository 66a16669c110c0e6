/*
 * Handles the buttons on the alarm preview screen. Action 0 starts the preview, and action 1 shows
 * a permission-required message. Any other action starts the dismissal mission chosen for the
 * alarm. That branch reads missionType and missionParameters from the activity, and both must be
 * set before the click. It builds an intent for the matching mission screen, with that mission's
 * settings and "service" false as extras. The intent is sent through the activity's
 * resultLauncher, so the mission's result comes back to the preview activity's registered
 * callback.
 */
package app.alarm.listeners;

import android.content.Intent;
import android.view.View;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.PreviewAlarmActivity;
import com.norsadex.sleep.activities.missions.AnswerMathActivity;
import com.norsadex.sleep.activities.missions.MemoryTileActivity;
import com.norsadex.sleep.activities.missions.ShakeActivity;
import com.norsadex.sleep.activities.missions.StepsCounterActivity;
import com.norsadex.sleep.activities.missions.TypingTestActivity;

import kotlin.NoWhenBranchMatchedException;
import app.alarm.task.ActivityRecord;
import app.alarm.task.AlarmType;
import app.alarm.task.CodeRecord;
import app.alarm.task.DismissMode;
import app.alarm.task.EventRecord;
import app.alarm.task.LevelRecord;
import app.alarm.task.ShakeParams;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import utils.ToastUtils;

public final class PreviewAlarmClickListener
implements View.OnClickListener
{
    /**
     * 0 starts the preview and 1 shows the permission message. Every other value runs the mission
     * branch.
     */
    public final int action;
    public final PreviewAlarmActivity activity;

    public PreviewAlarmClickListener(PreviewAlarmActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PreviewAlarmActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultValue = PreviewAlarmActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.launchPreview();
                return;
            }
            case 1: {
                int defaultValue = PreviewAlarmActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The permission-required text is read from resources and shown as a short
                // message. Nothing is requested or launched.
                String message = activity.getString(R.string.msg_permission_required_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                ToastUtils.showMessage(activity, message);
                return;
            }
            default: {
                int defaultValue = PreviewAlarmActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlarmType missionType = activity.missionType;
                // missionType must be set before the click. Otherwise
                // UninitializedPropertyAccessException names it and nothing starts.
                if (missionType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("missionType");
                    throw null;
                }
                // The ordinal order of the mission enum has to stay in step with these cases. If a
                // constant is reordered or added, the wrong mission starts or
                // NoWhenBranchMatchedException is thrown.
                switch (missionType.ordinal()) {
                    case 0: {
                        // The first mission type needs no mission screen and simply starts the
                        // preview.
                        activity.launchPreview();
                        break;
                    }
                    case 1: {
                        DismissMode missionParameters = activity.missionParameters;
                        if (missionParameters == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("missionParameters");
                            throw null;
                        }
                        ActivityRecord memoryTile = missionParameters.memoryParams;
                        // When the chosen mission's settings are null, no intent is built and the
                        // click does nothing. The other mission cases follow the same rule.
                        if (memoryTile != null) {
                            Intent intent = new Intent(activity, MemoryTileActivity.class);
                            // grid option to the value the memory mission expects
                            int grid;
                            // The grid value is the difficulty ordinal plus 3. For example,
                            // ordinal 0 gives 3 and ordinal 4 gives 7. An ordinal above 4 throws
                            // NoWhenBranchMatchedException before anything launches.
                            switch (memoryTile.difficulty.ordinal()) {
                                case 0: {
                                    grid = 3;
                                    break;
                                }
                                case 1: {
                                    grid = 4;
                                    break;
                                }
                                case 2: {
                                    grid = 5;
                                    break;
                                }
                                case 3: {
                                    grid = 6;
                                    break;
                                }
                                case 4: {
                                    grid = 7;
                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            intent.putExtra("memoryGrid", grid);
                            // The round count is passed unchanged.
                            intent.putExtra("memoryRounds", memoryTile.rounds);
                            intent.putExtra("service", false);
                            ActivityResultLauncher launcher = activity.resultLauncher;
                            launcher.launch(intent);
                        }
                        break;
                    }
                    case 2: {
                        DismissMode missionParameters = activity.missionParameters;
                        if (missionParameters == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("missionParameters");
                            throw null;
                        }
                        CodeRecord typingTest = missionParameters.typeParams;
                        if (typingTest != null) {
                            Intent intent = new Intent(activity, TypingTestActivity.class);
                            // The word count is sent under the key typingRounds.
                            intent.putExtra("typingRounds", typingTest.wordCount);
                            intent.putExtra("service", false);
                            ActivityResultLauncher launcher = activity.resultLauncher;
                            launcher.launch(intent);
                        }
                        break;
                    }
                    case 3: {
                        DismissMode missionParameters = activity.missionParameters;
                        if (missionParameters == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("missionParameters");
                            throw null;
                        }
                        EventRecord answerMath = missionParameters.mathParams;
                        if (answerMath != null) {
                            Intent intent = new Intent(activity, AnswerMathActivity.class);
                            // difficulty option to the value the math mission expects
                            int difficulty;
                            // The difficulty value is the ordinal itself, so ordinal 3 sends 3. An
                            // ordinal above 4 throws NoWhenBranchMatchedException, so adding a
                            // difficulty level needs a case here.
                            switch (answerMath.difficulty.ordinal()) {
                                case 0: {
                                    difficulty = 0;
                                    break;
                                }
                                case 1: {
                                    difficulty = 1;
                                    break;
                                }
                                case 2: {
                                    difficulty = 2;
                                    break;
                                }
                                case 3: {
                                    difficulty = 3;
                                    break;
                                }
                                case 4: {
                                    difficulty = 4;
                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            intent.putExtra("mathDifficulty", difficulty);
                            // The equation count is sent as mathQuestions.
                            intent.putExtra("mathQuestions", answerMath.equations);
                            intent.putExtra("service", false);
                            ActivityResultLauncher launcher = activity.resultLauncher;
                            launcher.launch(intent);
                        }
                        break;
                    }
                    case 4: {
                        DismissMode missionParameters = activity.missionParameters;
                        if (missionParameters == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("missionParameters");
                            throw null;
                        }
                        ShakeParams shake = missionParameters.shakeParams;
                        if (shake != null) {
                            Intent intent = new Intent(activity, ShakeActivity.class);
                            // The required shake count is sent under the key shakeCount.
                            intent.putExtra("shakeCount", shake.shakesRequired);
                            intent.putExtra("service", false);
                            ActivityResultLauncher launcher = activity.resultLauncher;
                            launcher.launch(intent);
                        }
                        break;
                    }
                    case 5: {
                        DismissMode missionParameters = activity.missionParameters;
                        if (missionParameters == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("missionParameters");
                            throw null;
                        }
                        LevelRecord stepsCounter = missionParameters.stepCounterParams;
                        if (stepsCounter != null) {
                            Intent intent = new Intent(activity, StepsCounterActivity.class);
                            // The required step count is sent under the key stepGoals.
                            intent.putExtra("stepGoals", stepsCounter.stepsRequired);
                            intent.putExtra("service", false);
                            ActivityResultLauncher launcher = activity.resultLauncher;
                            launcher.launch(intent);
                        }
                        break;
                    }
                    default:
                        // A mission type ordinal above 5 has no screen and throws here.
                        throw new NoWhenBranchMatchedException();
                }
                return;
            }
        }
    }
}
