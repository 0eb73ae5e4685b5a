/*
 * Holds one CodesSectionContent, exposed to Java as a plain field without a getter.
 */
package app.bridge

class RequestHolder(@JvmField val request: CodesSectionContent)
