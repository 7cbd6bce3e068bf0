/*
 * Room entity for the device_ids table, holding one set of device identifiers, together with a
 * factory that builds it from the DeviceId model used by DatabaseService.
 */
package com.garsatia.core.repository.db.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.garsatia.core.model.DeviceId

@Entity(tableName = "device_ids")
data class DeviceIds(

    @PrimaryKey(autoGenerate = true)
    val id: Int? = 0,
    var deviceId: String = "",
    var imei: String? = null,
    var imsi: String? = null,
    var bluetoothMAC: String? = null,
    var wiFiMAC: String? = null,
    var androidId: String? = null
    ){

    /**
     * The factory leaves id at its default of 0. It turns a null imei, imsi or bluetoothMAC into
     * "", but keeps wiFiMAC and androidId as null. A model whose optional ids are all null
     * therefore yields three empty strings and two nulls.
     */
    @Keep
    companion object{
        /**
         * Method to create [deviceIds] entity by [deviceId]
         *
         * @param deviceId
         * @return [deviceIds]
         */
        fun createDeviceIdsEntityFromDeviceId(deviceId: DeviceId): DeviceIds =
                DeviceIds(
                        deviceId = deviceId.deviceId,
                        imei = deviceId.imei ?: "",
                        imsi = deviceId.imsi ?: "",
                        bluetoothMAC = deviceId.bluetoothMAC ?: "",
                        wiFiMAC = deviceId.wiFiMAC,
                        androidId = deviceId.androidId
                )
    }
}
