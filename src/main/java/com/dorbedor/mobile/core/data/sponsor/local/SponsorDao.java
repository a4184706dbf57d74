/*
 * Room data access for the sponsor table: writes insert or overwrite by id, list reads come back
 * sorted by name, and deleteAll clears the table.
 */
package com.dorbedor.mobile.core.data.sponsor.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface SponsorDao {

    @Insert(onConflict = REPLACE)
    void put(@NonNull Sponsor sponsor);

    @Insert(onConflict = REPLACE)
    void putAll(@NonNull List<Sponsor> sponsors);

    @Query("SELECT * FROM sponsor ORDER BY name ASC")
    List<Sponsor> getAll();

    /**
     * Only rows whose id is in the list are returned, sorted by name; ids with no matching row are
     * skipped.
     */
    @Query("SELECT * FROM sponsor WHERE id IN (:ids) ORDER BY name ASC")
    List<Sponsor> getAllByIds(@NonNull List<String> ids);

    /**
     * Room returns null here when no row has this id.
     */
    @Query("SELECT * FROM sponsor WHERE id = :id LIMIT 1")
    Sponsor get(@NonNull String id);

    @Query("DELETE FROM sponsor")
    void deleteAll();

}
