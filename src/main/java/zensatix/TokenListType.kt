package zensatix

/**
 * The subclass keeps List<Token> in its superclass signature, which gson needs at runtime.
 */
class TokenListType : Z6.a_2<List<Token>>()
