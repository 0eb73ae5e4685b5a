package appcontext

import android.app.Application

/** Hands the application to classes that need its files. */
class AppContextProvider(val application: Application)
