package app.resources

import android.content.res.Resources

/** The app's string resources, handed to classes that word their messages. */
class StringResources(val resources: Resources)
