/*
 * Saves the device identifier record to a Room database and reads it back. initDatabase must run
 * first, because it sets the lateinit database that both saveDeviceId and getDeviceId reach
 * through the DAO. Calling either one earlier throws UninitializedPropertyAccessException. Saving
 * turns the DeviceId model into a DeviceIds entity, and reading turns the entity back into a
 * model.
 */
package com.garsatia.core.repository.db

import android.content.Context

import androidx.annotation.Keep
import androidx.room.Room

import com.garsatia.core.model.DeviceId
import com.garsatia.core.repository.db.entities.DeviceIds

@Keep
class DatabaseService {
    @Keep
    companion object {
        private const val DATABASE_NAME: String = "garsatia-sdk.db"
    }

    private lateinit var garsatiaDatabase: GarsatiaDatabase

    /**
     * Generate Instance of DatabaseService
     *
     * @param context
     * @return [DatabaseService]
     */
    fun initDatabase(context: Context): DatabaseService {
        // Returns this so that construction and setup can be chained in one expression.
        garsatiaDatabase = Room.databaseBuilder(context, GarsatiaDatabase::class.java, DATABASE_NAME).build()
        return this
    }

    /**
     * Method to save DeviceId to Repository
     *
     * @param deviceId
     */
    fun saveDeviceId(deviceId: DeviceId) {
        val newDeviceId = DeviceIds.createDeviceIdsEntityFromDeviceId(deviceId)
        garsatiaDatabase.deviceIdsDao().saveDeviceIds(newDeviceId)
    }

    /**
     * Method to get DeviceId from Repository
     *
     * @return [DeviceId]
     */
    fun getDeviceId(): DeviceId? =
        garsatiaDatabase.deviceIdsDao().getDeviceIds()?.let { deviceIds ->
            deviceIds.run {
                // Nulls that were stored as empty strings come back as empty strings: a DeviceId
                // saved with imei null reads back with imei "", while a null wiFiMAC stays null.
                DeviceId(
                    deviceId = deviceId,
                    imei = imei,
                    imsi = imsi,
                    bluetoothMAC = bluetoothMAC,
                    wiFiMAC = wiFiMAC,
                    androidId = androidId
                )
            }
        }
}
