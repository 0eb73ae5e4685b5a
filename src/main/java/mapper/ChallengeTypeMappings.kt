/*
 * Declares an empty class with no constructor parameters or members.
 */
package mapper

class ChallengeTypeMappings
