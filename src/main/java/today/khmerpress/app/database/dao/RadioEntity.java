/*
 * Maps a station to one row of the radio table by copying fields from the Radio model.
 */
package today.khmerpress.app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import today.khmerpress.app.models.Radio;

/**
 * A favourite station row. saved_date orders the favourites, newest first.
 */
@Entity(tableName = "radio")
public class RadioEntity {

    /**
     * radio_id keys the row, so the table holds at most one row per station id. It defaults to
     * empty to satisfy NonNull.
     */
    @PrimaryKey
    @NonNull
    public String radio_id = "";
    public String radio_name;
    public String en_name;
    /**
     * The field is named type, but its column is radio_type, which matches the Radio model's field
     * name.
     */
    @ColumnInfo(name = "radio_type")
    public String type;
    public String radio_image;
    public String radio_url;
    public String category_name;
    public long saved_date;

    /**
     * Copies the station and stamps saved_date with the current time.
     */
    public static RadioEntity entity(Radio radio) {
        RadioEntity entity = new RadioEntity();
        entity.radio_id = radio.radio_id;
        entity.radio_name = radio.radio_name;
        entity.en_name = radio.en_name;
        entity.type = radio.radio_type;
        entity.radio_image = radio.radio_image;
        entity.radio_url = radio.radio_url;
        entity.category_name = radio.category_name;
        // Milliseconds since the epoch at copy time, so a station copied again gets a newer stamp.
        entity.saved_date = System.currentTimeMillis();
        return entity;
    }
}
