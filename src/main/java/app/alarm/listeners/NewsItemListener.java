package app.alarm.listeners;

import kotlin.jvm.functions.Function1;

/** The news-item callback that SoundSelectAdapter keeps in its news mode: UiActionCallback. */
public interface NewsItemListener extends Function1 {
}
