package app.alarm2;

import androidx.lifecycle.ViewModel;

import com.norsadex.sleep.utils.MyApplication;

import app.database.QueryCallable;
import app.sleepdata.DaoHolder;

public final class SleepMusicViewModel extends ViewModel {
    public final MusicRepository repository;
    public final J0.B_2 sleepMusic;

    public SleepMusicViewModel(MyApplication myApplication, MusicRepository musicRepository) {
        super();
        this.repository = musicRepository;
        DaoHolder dao = musicRepository.database;
        // Zero bound arguments; the query reads the whole sleep_music table with no ordering.
        J0.y_2 query = J0.y_2.f(0, "SELECT * FROM sleep_music");
        J0.u_2 db = dao.db;
        String[] tables = {"sleep_music"};
        QueryCallable callable = new QueryCallable(dao, 2, query);
        // Registering the table name lets the live result re-run the query whenever sleep_music
        // changes.
        this.sleepMusic = db.e.a(tables, callable);
    }
}
