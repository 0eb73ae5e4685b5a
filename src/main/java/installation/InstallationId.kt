/*
 * Holds an installation's fid and auth token; either may be null.
 */
package installation

data class InstallationId(val fid: String?, val authToken: String?) {
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
