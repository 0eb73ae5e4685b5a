package zensatix

/**
 * Each field is bound to the JSON key in its annotation. key is the only non-nullable field.
 */
data class Token(
    @field:W6.b_2("accountHeaderLabel")
    val groupName: String?,
    @field:W6.b_2("base")
    val base: Int?,
    @field:W6.b_2("digits")
    val digits: String?,
    @field:W6.b_2("period")
    val period: String?,
    @field:W6.b_2("isFavorite")
    val favorite: Boolean?,
    @field:W6.b_2("issuer")
    val issuer: String?,
    @field:W6.b_2("key")
    val key: String,
    @field:W6.b_2("name")
    val name: String?
)
