/*
 * Maps one argument, with kind choosing the mapping. Kinds 0 to 2 null-check their typed argument
 * and return Unit, kinds 3 and 4 unbox a Boolean and return Unit, kind 5 turns any value into a
 * string, and the default negates an Integer. Kind 6 turns a regex match into a BigIconDto: group
 * 1 is read as hex and decoded to UTF-8 text, and group 3 is passed through unchanged.
 */
package app.importaccounts.ui;

import app.bigicon2.BigIconDto;
import app.ui.components.CharUtils;
import choices.Choice;
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption;
import com.dranenix.authenticator.ui.pairing.options.SuggestedSiteOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lists.ListBounds;
import text.HexFormatting;
import text.HexParsing;
import text.MatchedGroup;
import text.RegexMatch;
import text.TextCharsets;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class ImportOptionMapper implements Function1 {
	public final int kind;

	public ImportOptionMapper(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object value) {
		switch (this.kind) {
			// Kinds 0 to 2 only enforce their argument: the cast throws ClassCastException on a
			// wrong type, and checkNotNullParameter throws on null.
			case 0:
				AuthenticatorImportOption option = (AuthenticatorImportOption) value;
				Intrinsics.checkNotNullParameter(option, "it");
				return Unit.INSTANCE;
			case 1:
				Choice choice = (Choice) value;
				Intrinsics.checkNotNullParameter(choice, "it");
				return Unit.INSTANCE;
			case 2:
				SuggestedSiteOption siteOption = (SuggestedSiteOption) value;
				Intrinsics.checkNotNullParameter(siteOption, "it");
				return Unit.INSTANCE;
			// Unboxing throws NullPointerException on null and ClassCastException on a
			// non-Boolean; the value itself is discarded.
			case 3:
				((Boolean) value).booleanValue();
				return Unit.INSTANCE;
			case 4:
				((Boolean) value).booleanValue();
				return Unit.INSTANCE;
			case 5:
				// String.valueOf turns null into the text null instead of throwing.
				return String.valueOf(value);
			case 6:
				RegexMatch match = (RegexMatch) value;
				Intrinsics.checkNotNullParameter(match, "it");
				MatchedGroup hexGroup = match.groups().get(1);
				String hex = hexGroup != null ? hexGroup.value : null;
				String decoded;
				if (hex != null && hex.length() != 0) {
					// Decodes the hex digits of the first group into text
					int[] digitValues = HexParsing.digitValues;
					HexFormatting format = HexFormatting.defaultFormat;
					Intrinsics.checkNotNullParameter(format, "format");
					int length = hex.length();
					ListBounds.Checks.checkRange(0, length, hex.length());
					byte[] bytes;
					parse: {
						if (length == 0) {
							bytes = new byte[0];
						} else {
							HexFormatting.Bytes byteFormat = format.bytes;
							// The fast paths below run only for a simple byte layout. On a length
							// mismatch they leave bytes null, and null falls through to the
							// general parser, which throws with the exact position.
							if (byteFormat.simpleLayout) {
								if (byteFormat.noSeparator) {
									// Each byte takes two characters, so an odd length is rejected
									// here; e.g. a 4-character string gives byteCount 2, decoding
									// characters 0 to 1 and then 2 to 3.
									if ((length & 1) != 0) {
										bytes = null;
									} else {
										int byteCount = length >> 1;
										bytes = new byte[byteCount];
										int charIndex = 0;
										for (int byteIndex = 0; byteIndex < byteCount; byteIndex++) {
											bytes[byteIndex] = HexParsing.decodeByteAt(charIndex, hex);
											charIndex += 2;
										}
									}
								} else {
									long separatorLength = 0;
									long charsPerByte = separatorLength + 2L + separatorLength + separatorLength;
									long totalLength = length;
									// With separatorLength 0, charsPerByte is 2. Length 6 gives
									// byteCount 3 and passes, since 3 * 2 - 0 = 6. Length 7 also
									// gives byteCount 3 but fails, since 6 != 7, and sets null.
									int byteCount = (int) ((totalLength + separatorLength) / charsPerByte);
									if (byteCount * charsPerByte - separatorLength != totalLength) {
										bytes = null;
									} else {
										bytes = new byte[byteCount];
										int lastIndex = byteCount - 1;
										int charIndex = 0;
										for (int byteIndex = 0; byteIndex < lastIndex; byteIndex++) {
											bytes[byteIndex] = HexParsing.decodeByteAt(charIndex, hex);
											charIndex += 2;
										}
										bytes[lastIndex] = HexParsing.decodeByteAt(charIndex, hex);
									}
								}
								if (bytes != null) {
									break parse;
								}
							}
							// The general parser needs at least one character; an empty input
							// fails here with IllegalArgumentException.
							if (length <= 0) {
								throw new IllegalArgumentException("Failed requirement.");
							}
							long separatorLength = 0;
							long charsPerByte = 2L + separatorLength + separatorLength;
							long maxPerLine = Integer.MAX_VALUE;
							// Each line holds up to Integer.MAX_VALUE bytes of 2 characters, so
							// charsPerLine is 2 * Integer.MAX_VALUE. That is longer than any Java
							// string and would overflow int, so the arithmetic stays in long.
							long charsPerLine = (maxPerLine - 1L) * separatorLength + charsPerByte * maxPerLine;
							long totalLength = length;
							long fullLines = HexParsing.countWholeElements(totalLength, charsPerLine, 1);
							long afterFullLines = totalLength - (charsPerLine + 1L) * fullLines;
							long moreFullLines = HexParsing.countWholeElements(afterFullLines, charsPerLine, 2);
							long restLength = afterFullLines - (charsPerLine + 2) * moreFullLines;
							long wholeBytes = HexParsing.countWholeElements(restLength, charsPerByte, 0);
							// maxSize counts whole 2-character pairs and adds one slot when
							// characters are left over, so it can exceed the number of bytes
							// actually written.
							int maxSize = (int) (moreFullLines * maxPerLine + fullLines * maxPerLine + wholeBytes
									+ (restLength - (charsPerByte + separatorLength) * wholeBytes > 0L ? 1 : 0));
							bytes = new byte[maxSize];
							int charIndex = 0;
							int byteIndex = 0;
							int bytesInLine = 0;
							int bytesInGroup = 0;
							while (charIndex < length) {
								// Line and group separators are expected only after
								// Integer.MAX_VALUE bytes in a line or group. A line break may be
								// CR LF, CR alone or LF, and anything else throws
								// NumberFormatException.
								if (bytesInLine == Integer.MAX_VALUE) {
									if (hex.charAt(charIndex) == '\r') {
										int next = charIndex + 1;
										if (next < length && hex.charAt(next) == '\n') {
											charIndex += 2;
										} else {
											charIndex = next;
										}
									} else {
										if (hex.charAt(charIndex) != '\n') {
											throw new NumberFormatException("Expected a new line at index " + charIndex + ", but was " + hex.charAt(charIndex));
										}
										charIndex++;
									}
									bytesInLine = 0;
									bytesInGroup = 0;
								} else if (bytesInGroup == Integer.MAX_VALUE) {
									int offset = 0;
									while (offset < 2) {
										if (CharUtils.charsEqual("  ".charAt(offset), hex.charAt(charIndex + offset), byteFormat.ignoreCase)) {
											offset++;
											continue;
										}
										int end = 2 + charIndex;
										String found = hex.substring(charIndex, end <= length ? end : length);
										Intrinsics.checkNotNullExpressionValue(found, "substring(...)");
										throw new NumberFormatException("Expected group separator \"  \" at index " + charIndex + ", but was " + found);
									}
									charIndex += 2;
									bytesInGroup = 0;
								}
								bytesInLine++;
								bytesInGroup++;
								// Fewer than two characters left throws; e.g. for "abc" the loop
								// decodes "ab", then at charIndex 2 finds length - 2 = 1 < 2 and
								// reports "c" of length 1.
								if (length - 2 < charIndex) {
									String rest = hex.substring(charIndex, length);
									Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
									throw new NumberFormatException("Expected exactly 2 hexadecimal digits at index " + charIndex + ", but was \"" + rest + "\" of length " + (length - charIndex));
								}
								bytes[byteIndex] = HexParsing.decodeByteAt(charIndex, hex);
								charIndex += 2;
								byteIndex++;
							}
							// Trims the array to byteIndex when maxSize overcounted.
							if (byteIndex != maxSize) {
								bytes = Arrays.copyOf(bytes, byteIndex);
								Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(...)");
							}
						}
					}
					// String(byte[], Charset) replaces malformed UTF-8 sequences with a
					// replacement character rather than throwing.
					Charset charset = TextCharsets.UTF_8;
					decoded = new String(bytes, charset);
				} else {
					decoded = "";
				}
				MatchedGroup thirdGroup = match.groups().get(3);
				String thirdValue = thirdGroup != null ? thirdGroup.value : null;
				return new BigIconDto(decoded, thirdValue);
			default:
				// Negation wraps: 5 maps to -5, but Integer.MIN_VALUE maps to itself.
				return -((Integer) value).intValue();
		}
	}
}
