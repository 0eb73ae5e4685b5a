package app.cloudsync.common

import app.wear.parcel.ResponseChannel

fun interface ResultCallback {

    fun onResult(response: ResponseChannel)

}
