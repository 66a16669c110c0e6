package app.holder;

import com.norsadex.sleep.utils.MyApplication;

public final class ApplicationHolder {

    public final MyApplication application;

    /**
     * The holder keeps the application reference it is given, even null.
     */
    public ApplicationHolder(MyApplication application) {
        this.application = application;
    }
}
