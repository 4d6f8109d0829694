/*
 * Operations on saved radio rows, implemented by DAO_Impl and obtained through
 * AppDatabase_Impl.get().
 */
package today.khmerpress.app.database.dao;

import java.util.List;

public interface DAO {
    List<RadioEntity> getAllRadio();

    RadioEntity getRadio(String radio_id);

    Integer getRadioCount();

    void insertRadio(RadioEntity radioEntity);

    void deleteRadio(String radio_id);

    void deleteAllRadio();
}
