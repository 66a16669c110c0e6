package init;

import android.content.Context;

import java.util.List;

/**
 * An interface that defines a component initializer.
 */
public interface Initializer {

    /**
     * Creates and initializes a component given a {@link Context}.
     *
     * @param context the {@link Context} used to initialize the component.
     * @return The initialized component.
     */
    Object create(Context context);

    /**
     * Return a list of {@link Initializer}s that this {@link Initializer} depends on.
     * Initializers specified here will be initialized before this {@link Initializer}.
     *
     * @return A list of {@link Initializer}s that this {@link Initializer} depends on.
     */
    List dependencies();
}
