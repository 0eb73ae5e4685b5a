/*
 * Declares a concrete subclass of Z6.a_2 with type argument Any and no members.
 */
package app.extensions

class EmptyObjectHolderB : Z6.a_2<Any>()
