/*
 * Combines Labeled with cc.c_2 under the same type parameter R.
 */
package functional

interface LabeledSource<R> : Labeled<R>, cc.c_2<R>
