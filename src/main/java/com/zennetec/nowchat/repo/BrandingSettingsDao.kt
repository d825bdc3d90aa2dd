/*
 * Room DAO for the BrandingSettings table. An insert replaces any row with the same singleton key,
 * and get returns one row, or null when the table is empty.
 */
package com.zennetec.nowchat.repo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zennetec.nowchat.network.BrandingSettings

@Dao
interface BrandingSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(brandingSettings: BrandingSettings)

    @Query("SELECT * FROM BrandingSettings LIMIT 1")
    fun get(): BrandingSettings?

    @Query("DELETE FROM BrandingSettings")
    fun deleteAll()
}
