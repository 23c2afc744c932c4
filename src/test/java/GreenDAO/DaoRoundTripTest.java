package GreenDAO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every DAO that DaoSession wires writes an entity whose columns all hold different values, and
 * reads the same values back, so a column, bind index or cursor offset slip in a DAO fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoRoundTripTest {

    @Test
    public void everyWiredDaoReadsBackWhatItWrote() throws Exception {
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "roundtrip.db", null).getWritableDatabase();
        DaoSession session = new DaoMaster(db).newSession();
        assertEquals(23, session.getAllDaos().size());
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            Class<?> type = dao.getClass().getMethod("readEntity", android.database.Cursor.class, int.class).getReturnType();
            Object entity = type.getConstructor().newInstance();
            for (Property p : dao.getProperties()) {
                accessor(type, "set", p).invoke(entity, value(p));
            }
            insert(dao, entity);
            session.clear();
            List<?> rows = dao.loadAll();
            assertEquals(dao.getTablename(), 1, rows.size());
            for (Property p : dao.getProperties()) {
                assertEquals(dao.getTablename() + "." + p.columnName, value(p), accessor(type, "get", p).invoke(rows.get(0)));
            }
        }
        db.close();
    }

    @SuppressWarnings("unchecked")
    private static <T> void insert(AbstractDao<T, ?> dao, Object entity) {
        dao.insert((T) entity);
    }

    private static Object value(Property p) {
        int n = p.ordinal + 1;
        if (p.type == Integer.class) return 100 + n;
        if (p.type == Long.class) return 1000L + n;
        if (p.type == Double.class) return n + 0.5;
        if (p.type == String.class) return "value " + n;
        throw new AssertionError("unexpected type " + p.type);
    }

    private static Method accessor(Class<?> type, String prefix, Property p) {
        for (Method m : type.getMethods()) {
            if (m.getName().equalsIgnoreCase(prefix + p.name) && m.getParameterCount() == (prefix.equals("set") ? 1 : 0)) {
                return m;
            }
        }
        assertFalse(type + " lacks " + prefix + p.name, true);
        return null;
    }
}
