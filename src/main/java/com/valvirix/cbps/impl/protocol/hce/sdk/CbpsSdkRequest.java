/*
 * Wraps a MessageRecord as an SDK request and converts it to and from a ProtocolStream, pairing
 * wire field numbers 1 to 20 with record keys. read takes a leading count, or reads until the
 * stream signals an end when the count is negative, and stores each numbered value into the
 * wrapped record. write walks the record's entries by position, translates each known key to its
 * wire number, and writes them between an opening and a closing stream call. The accessors and
 * setters use the same record, and equals, hashCode and toString delegate to it. Two static
 * counters shared by all instances are recomputed in most methods.
 */
package com.valvirix.cbps.impl.protocol.hce.sdk;

import com.engine.api.codec.base.EncodedValue;
import com.engine.api.codec.base.FieldAdapter;
import com.engine.api.codec.base.FieldEntry;
import com.engine.api.codec.base.MessageBase;
import com.engine.api.codec.base.MessageRecord;
import com.engine.api.codec.base.MessageWrapper;
import com.engine.api.codec.base.ProtocolStream;
import com.engine.api.codec.base.RepeatedValue;
import com.engine.api.codec.base.StreamSerializable;
import com.engine.api.codec.base.ValueCodec;
import com.renlelin.data.internal.IntMath;
import com.valvirix.cbps.impl.types.basic.DeviceAppId;
import com.valvirix.cbps.impl.types.common.DeviceInfo;

import java.util.Objects;

/**
 * The request holds no data of its own. Every getter, setter and codec method goes through the
 * single MessageRecord in message, so the record's contents are the request's contents.
 */
public final class CbpsSdkRequest implements StreamSerializable, MessageWrapper<CbpsSdkRequest, MessageRecord> {
    // Control-flow guard counters updated throughout every method.
    public static int flowState;
    /**
     * flowKey starts at 1. The updates write addition as bit identities: (a ^ b) + ((a & b) << 1),
     * (a & b) + (a | b) and ((a | b) << 1) - (a ^ b) all equal a + b, and ~x + (x << 1) equals x -
     * 1. Each result is then reduced with % 128.
     */
    public static int flowKey = 1;
    /**
     * Final and never null: the no-argument constructor creates a record, and the one-argument
     * constructor rejects null before assigning.
     */
    public final MessageRecord message;

    /**
     * Gives the request a new MessageRecord of its own, ready to be filled by read or by the
     * setters.
     */
    public CbpsSdkRequest() {
        message = new MessageRecord();
    }

    /**
     * Builds a new request around the given base without copying it. The base must be a
     * MessageRecord: any other subtype fails the cast with ClassCastException. A null base passes
     * the cast but is then rejected by the constructor's requireNonNull.
     */
    @Override
    public final MessageWrapper wrap(MessageBase base) {
        int state = CbpsSdkRequest.flowState;
        int mixed = state | 0xd;
        // With flowState 0, mixed is 13 and ~(0 & 13) & 13 is 13, so flowKey becomes 26 - 13 = 13,
        // that is flowState + 13.
        flowKey = ((mixed << 1) - (~(state & 0xd) & mixed)) % 128;
        MessageRecord record = (MessageRecord) base;
        CbpsSdkRequest request = new CbpsSdkRequest(record);
        int current = CbpsSdkRequest.flowState;
        // This is plain addition written as xor plus shifted carries. flowState 3 gives 3 ^ 101 =
        // 102 and (3 & 101) << 1 = 2, so sum is 104, equal to 3 + 0x65.
        int sum = (current ^ 0x65) + ((current & 0x65) << 1);
        int key = sum % 128;
        flowKey = key;
        if (sum % 2 == 0) {
            int trap = 75 / 0;
        }
        int xor = key ^ 0x55;
        int carry = (key & 0x55) << 1;
        // xor and carry go through the same identity again, so next is key + 0x55. With key 105
        // that is 190, which % 128 turns into 62.
        int next = (xor ^ carry) + ((carry & xor) << 1);
        CbpsSdkRequest.flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return request;
    }

    /**
     * Returns the very record this request wraps, so unwrap after wrap gives back the instance
     * that was passed to wrap.
     */
    @Override
    public final MessageBase unwrap() {
        int state = CbpsSdkRequest.flowState;
        // doubled is twice (state | 0x1d) and negated is minus (state ^ 0x1d), so their sum is
        // state + 0x1d. With state 4 they are 58 and -25, giving 33, which is 4 + 29.
        int doubled = (state ^ 0x1d | state & 0x1d) << 1;
        int negated = -(~state & 0x1d | state & ~0x1d);
        int sum = (doubled & negated) + (negated | doubled);
        flowKey = sum % 128;
        if (sum % 2 == 0) {
            getMessage();
            throw null;
        }
        // The record is obtained through getMessage rather than from the field, so it also passes
        // through that method's counter update.
        MessageRecord record = getMessage();
        int current = CbpsSdkRequest.flowState;
        int shifted = (current | 0x33) << 1;
        int negatedXor = -(current ^ 0x33);
        int next = (shifted & negatedXor) + (negatedXor | shifted);
        flowKey = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return record;
    }

    /**
     * Reads the int kept under key 913951781 and maps it back to an action with
     * CbpsSdkAction.fromName. read stores action.name() under that same key, so fromName undoes
     * that step. A value with no matching action yields null, and the requireNonNull below then
     * throws NullPointerException instead of returning null.
     */
    public final CbpsSdkAction getAction() {
        int state = CbpsSdkRequest.flowState;
        // -2 - ~x equals x - 1, and x here is state + 0x52, so flowKey becomes state + 81. From
        // state 0, ~82 is -83, and -2 + 83 gives 81.
        CbpsSdkRequest.flowKey = (-2 - ~((state ^ 0x52) + ((state & 0x52) << 1))) % 128;
        // The argument array carries the record and the boxed key; the same key is also passed
        // again as the last int argument of dispatch.
        Object[] args = new Object[2];
        Integer fieldId = 913951781;
        args[0] = message;
        args[1] = fieldId;
        CbpsSdkAction action = CbpsSdkAction.fromName(((Integer) MessageRecord.dispatch(args, 1418429785, -1418429783, 913951781))
                .intValue());
        if (action != null) {
            int key = CbpsSdkRequest.flowKey;
            int sum = (key ^ 0x58) + ((key & 0x58) << 1);
            // sum is key + 0x58, and ~sum + (sum << 1) is sum - 1, so flowState becomes key + 87
            // reduced % 128. Key 50 gives 137, stored as 9.
            int updated = (~sum + (sum << 1)) % 128;
            CbpsSdkRequest.flowState = updated;
            int doubled = (updated ^ 0x59 | updated & 0x59) << 1;
            int negated = -(~updated & 0x59 | updated & ~0x59);
            int next = (doubled & negated) + (negated | doubled);
            CbpsSdkRequest.flowKey = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        } else {
            // On the null path only flowKey moves, to flowState + 61, and action is set to null
            // explicitly before the shared check below.
            int current = CbpsSdkRequest.flowState;
            int masked = current & 0x3d;
            CbpsSdkRequest.flowKey = (masked + (current ^ 0x3d | masked)) % 128;
            action = null;
        }
        // Both paths end here, so an absent or unknown action always surfaces as a
        // NullPointerException at this check rather than as a null return.
        Objects.requireNonNull(action);
        int key = CbpsSdkRequest.flowKey;
        int masked = key & 0x39;
        int negated = -(-(key ^ 0x39 | masked));
        // negated simplifies to key | 0x39, so the sum is (key & 0x39) + (key | 0x39), which is
        // key + 57.
        CbpsSdkRequest.flowState = ((masked & negated) + (negated | masked)) % 128;
        return action;
    }

    /**
     * Returns a new FieldAdapter on each call. It is bound to this record and key -321705280 and
     * given a CbpsSdkClaim over MessageRecord.EMPTY. read fills wire field 19 through such an
     * adapter, and write emits key -321705280 as field 19, so the claims list travels under that
     * number.
     */
    public final FieldAdapter getClaims() {
        MessageRecord empty = MessageRecord.EMPTY;
        CbpsSdkClaim claim = new CbpsSdkClaim(empty);
        MessageRecord record = this.message;
        FieldAdapter adapter = new FieldAdapter<>(record, -321705280, claim);
        int state = CbpsSdkRequest.flowState;
        int masked = state & 0xf;
        // masked + ((state ^ 0xf) | masked) is (state & 0xf) + (state | 0xf), i.e. state + 15.
        // State 6 gives 6 + 15 = 21.
        int sum = masked + (state ^ 0xf | masked);
        flowKey = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return adapter;
    }

    /**
     * Equality is that of the wrapped records. The same reference returns true at once. Null, or
     * an object whose runtime class is not exactly CbpsSdkRequest, returns false; since the class
     * is final, no subclass can share it. Otherwise MessageRecord.equals decides.
     */
    @Override
    public final boolean equals(Object o) {
        int key = CbpsSdkRequest.flowKey;
        // flowState becomes flowKey + 125 before % 128. This happens before any comparison, so
        // even equals moves the shared counters.
        int sum = key + 125;
        flowState = sum % 128;
        if (sum % 2 != 0) {
            int trap = 17 / 0;
            if (this == o) {
                System.identityHashCode(this);
                System.identityHashCode(this);
                return true;
            }
        } else if (this == o) {
            System.identityHashCode(this);
            System.identityHashCode(this);
            return true;
        }
        // A null argument skips this block and lands on the false return at the end, so getClass
        // is never called on null.
        if (o != null) {
            // (key & 0x51) + (key | 0x51) is key + 81. Key 10 gives 0 + 91 = 91.
            flowState = ((key & 0x51) + (key | 0x51)) % 128;
            Class otherClass = o.getClass();
            // Compares the exact runtime class rather than using instanceof, which matches a final
            // class with no subclasses.
            if (CbpsSdkRequest.class == otherClass) {
                MessageRecord otherMessage = ((CbpsSdkRequest) o).message;
                // Only the records are compared; the static counters play no part in the result.
                boolean equals = this.message.equals(otherMessage);
                int current = CbpsSdkRequest.flowKey;
                int next = (current & ~0x6f | ~current & 0x6f) + ((current & 0x6f) << 1);
                flowState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return equals;
            }
        }
        // Reached for null and for any other class. offset is current + 2, and ~offset + (offset
        // << 1) is offset - 1, so flowState ends as current + 1. Current 5 gives offset 7, and 14
        // - 8 = 6.
        int current = CbpsSdkRequest.flowKey;
        int offset = (current ^ 2) + ((current & 2) << 1);
        flowState = (~offset + (offset << 1)) % 128;
        return false;
    }

    /**
     * Hands out the wrapped record reference itself, with no copy made here. Whatever a caller
     * does to that object is done to this request's record.
     */
    public final MessageRecord getMessage() {
        System.identityHashCode(this);
        System.identityHashCode(this);
        // flowState becomes flowKey + 87 before % 128. For example, flowKey 9 gives 96.
        int sum = flowKey + 87;
        flowState = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return message;
    }

    /**
     * Passes the record, key 1752981687 and value to the same dispatch call that
     * setSecondaryPayload uses. read fills that key from wire field 20, and write emits it as
     * field 20, so this setter targets the wire field 20 slot. The MessageBase that dispatch
     * returns is not kept.
     */
    public final void setPrimaryPayload(EncodedValue value) {
        Integer fieldId = 1752981687;
        int state = CbpsSdkRequest.flowState;
        int masked = state & 0x1f;
        // State 2 gives masked 2 and (2 ^ 31) | 2 = 31, so sum is 33, which is 2 + 0x1f.
        int sum = masked + (state ^ 0x1f | masked);
        flowKey = sum % 128;
        int parity = sum % 2;
        MessageRecord record = this.message;
        if (parity == 0) {
            MessageBase result = (MessageBase) MessageRecord.dispatch(new Object[]{record, fieldId, value}, 457508261, -457508246, 1752981687);
            int trap = 36 / 0;
        } else {
            MessageBase result = (MessageBase) MessageRecord.dispatch(new Object[]{record, fieldId, value}, 457508261, -457508246, 1752981687);
        }
        // Runs after the dispatch, moving flowState to flowKey + 25 reduced % 128.
        CbpsSdkRequest.flowState = (flowKey + 25) % 128;
    }

    // Reads the fields of this request from the stream, field by field.
    @Override
    public final void read(ProtocolStream stream) {
        // flowKey becomes flowState + 77 on entry. The parity of that sum selects which of the two
        // count reads below runs; both read the count through the same stream call.
        int sum = CbpsSdkRequest.flowState + 77;
        CbpsSdkRequest.flowKey = sum % 128;
        int fieldCount;
        int index;
        if (sum % 2 == 0) {
            // The first value on the stream is the field count. A count of zero or more bounds the
            // loop by index. A negative count makes the loop run until the boolean the stream
            // returns is true, so both counted and open-ended encodings are accepted.
            fieldCount = ((Integer) ProtocolStream.invoke(new Object[]{stream}, 815120687, -815120665, System.identityHashCode(stream)))
                    .intValue();
            index = 1;
        } else {
            fieldCount = ((Integer) ProtocolStream.invoke(new Object[]{stream}, 815120687, -815120665, System.identityHashCode(stream)))
                    .intValue();
            index = 0;
        }
        // Each pass reads one wire field number and its value. The loop stops only through the
        // break on the count or on the stream's boolean.
        while (true) {
            // In counted mode with a count of 3 and index starting at 0, fields are read at index
            // 0, 1 and 2, and the loop breaks when index reaches 3.
            if (fieldCount >= 0) {
                int state = CbpsSdkRequest.flowState;
                // (state & 0x16) + (state | 0x16) - 1 is state + 21. State 2 gives 2 + 22 - 1 =
                // 23.
                int step = (state & 0x16) + (state | 0x16) - 1;
                int key = step % 128;
                CbpsSdkRequest.flowKey = key;
                if (step % 2 == 0) {
                    throw null;
                }
                // With a count of 0 this exits on the first pass, before any field number is read.
                if (index >= fieldCount) {
                    break;
                }
                // ((key | 0x71) << 1) - (key ^ 0x71) is key + 0x71. Key 23 gives 238 - 102 = 136,
                // kept as 8.
                CbpsSdkRequest.flowState = (((key | 0x71) << 1) - (key ^ 0x71)) % 128;
            } else if ((Boolean) ProtocolStream.invoke(new Object[]{stream}, -1014706746, 1014706759, System.identityHashCode(stream))) {
                break;
            }
            // The field number arrives as a long and is narrowed to int. Numbers 1 to 20 select a
            // case below; any other number reaches the default branch, which reads nothing more
            // for that entry.
            int fieldId = (int) ((Long) ProtocolStream.invoke(new Object[]{stream}, 1223668793, -1223668793, System.identityHashCode(stream)))
                    .longValue();
            // Every case writes into this same record, so a field number that appears twice
            // reaches the same key again.
            MessageRecord record = this.message;
            switch (fieldId) {
                case 1:
                    {
                        // Case 1 carries the action as a second long, turned into an action by
                        // CbpsSdkAction.fromIndex. The value is consumed from the stream even when
                        // no action matches, and in that case nothing is stored.
                        CbpsSdkAction action = CbpsSdkAction.fromIndex((int) ((Long) ProtocolStream.invoke(new Object[]{stream}, 1223668793,
                                -1223668793, System.identityHashCode(stream))).longValue());
                        if (action != null) {
                            int current = CbpsSdkRequest.flowKey;
                            int xor = current & ~0x6f | ~current & 0x6f;
                            int carry = -(-((current & 0x6f) << 1));
                            CbpsSdkRequest.flowState = ((xor ^ carry) + ((carry & xor) << 1)) % 128;
                            Object[] args = new Object[3];
                            args[0] = record;
                            // The record keeps action.name(), an int, not the wire index.
                            // getAction maps it back with fromName, and write converts it to
                            // action.index(), so the stored form and the wire form differ.
                            int name = action.name();
                            args[1] = 913951781;
                            args[2] = name;
                            // Uses the three-argument dispatch with the record, key 913951781 and
                            // the name; getAction reads from the same key. The returned
                            // MessageBase is not kept.
                            MessageBase result = (MessageBase) MessageRecord.dispatch(args, -901054084, 901054088, 913951781);
                            int state = CbpsSdkRequest.flowState;
                            int masked = state & 1;
                            CbpsSdkRequest.flowKey = (masked + (state ^ 1 | masked)) % 128;
                        }
                        break;
                    }
                case 2:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // The wire value is narrowed to int before being widened back to long, so
                        // only its low 32 bits survive. For example, 4294967297 (2^32 + 1) is
                        // stored as 1, and 4294967295 as -1.
                        long value = (int) ((Long) ProtocolStream.invoke(new Object[]{stream}, 1223668793, -1223668793,
                                System.identityHashCode(stream))).longValue();
                        args[1] = 1770865346;
                        args[2] = value;
                        // write reads key 1770865346 back as an Integer and emits it under wire
                        // number 2.
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 711052233, -711052208, 1770865346);
                        int state = CbpsSdkRequest.flowState;
                        int masked = state & 0x61;
                        int either = state | 0x61;
                        CbpsSdkRequest.flowKey = ((masked ^ either) + ((either & masked) << 1)) % 128;
                        break;
                    }
                case 3:
                    {
                        // Case 3 is a nested message. The child record under key -1899826270 is
                        // wrapped in a DeviceAppId, which then reads its own fields from the same
                        // stream. The counter update between the two steps does not touch the
                        // stream.
                        MessageRecord child = record.getChild(-1899826270);
                        DeviceAppId appId = new DeviceAppId(child);
                        int current = CbpsSdkRequest.flowKey;
                        int masked = current & 0x53;
                        CbpsSdkRequest.flowState = (((current ^ 0x53 | masked) << 1) - ((current | 0x53) & ~masked)) % 128;
                        appId.read(stream);
                        break;
                    }
                case 4:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // ValueCodec decodes the next value from the stream as a MessageBase; its
                        // last argument is the current time in milliseconds narrowed to int. Cases
                        // 4, 5, 7 to 16, 18 and 20 all follow this pattern and differ only in the
                        // key they store under.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = 1253280768;
                        args[2] = value;
                        // Wire field 4 is stored under key 1253280768, which write emits again as
                        // field 4.
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, 1253280768);
                        CbpsSdkRequest.flowKey = (CbpsSdkRequest.flowState + 25) % 128;
                        break;
                    }
                case 5:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 5 is stored under key -725869738, the key setSecondaryPayload
                        // also writes.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = -725869738;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, -725869738);
                        int current = CbpsSdkRequest.flowKey;
                        int masked = current & 0x57;
                        int xor = current ^ 0x57;
                        int either = xor | masked;
                        CbpsSdkRequest.flowState = ((masked ^ either) + ((either & masked) << 1)) % 128;
                        break;
                    }
                case 6:
                    {
                        // Case 6 is nested like case 3. The child record under key 549953928 is
                        // wrapped in a DeviceInfo and parsed from the stream in place; write emits
                        // it again as field 6 only when the child exists.
                        MessageRecord child = record.getChild(549953928);
                        DeviceInfo info = new DeviceInfo(child);
                        int state = CbpsSdkRequest.flowState;
                        int masked = state & 3;
                        CbpsSdkRequest.flowKey = IntMath.subtractMod(masked, ~-(-(state ^ 3 | masked)), 1, 128);
                        info.read(stream);
                        int current = CbpsSdkRequest.flowKey;
                        int low = current & 0xf;
                        int xor = current ^ 0xf;
                        int either = xor | low;
                        CbpsSdkRequest.flowState = ((low ^ either) + ((either & low) << 1)) % 128;
                        break;
                    }
                case 7:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 7 maps to key -245350191, and write sends that key back out
                        // as 7.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = -245350191;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, -245350191);
                        CbpsSdkRequest.flowState = (CbpsSdkRequest.flowKey + 115) % 128;
                        break;
                    }
                case 8:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 8 maps to key -221915691. This case leaves both counters
                        // untouched.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = -221915691;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, -221915691);
                        break;
                    }
                case 9:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 9 maps to key -626163561.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = -626163561;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, -626163561);
                        int current = CbpsSdkRequest.flowKey;
                        CbpsSdkRequest.flowState = IntMath.subtractMod(current & ~0x33 | ~current & 0x33, ~((current & 0x33) << 1), 1, 128);
                        break;
                    }
                case 10:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 10 maps to key -1937911219.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = -1937911219;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, -1937911219);
                        int current = CbpsSdkRequest.flowKey;
                        int masked = current & 0x77;
                        int doubled = (current ^ 0x77 | masked) << 1;
                        int negated = -((current | 0x77) & ~masked);
                        CbpsSdkRequest.flowState = ((doubled & negated) + (negated | doubled)) % 128;
                        break;
                    }
                case 11:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 11 maps to key 1415445116. Like field 8, it has no counter
                        // update afterwards.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = 1415445116;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, 1415445116);
                        break;
                    }
                case 12:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 12 maps to key 1137830689, also without a counter update.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = 1137830689;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, 1137830689);
                        break;
                    }
                case 13:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 13 maps to key -609270800.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = -609270800;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, -609270800);
                        int current = CbpsSdkRequest.flowKey;
                        // (current & 0x75) + (current | 0x75) is current + 117. Current 20 gives
                        // 20 + 117 = 137, kept as 9.
                        CbpsSdkRequest.flowState = ((current & 0x75) + (current | 0x75)) % 128;
                        break;
                    }
                case 14:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 14 maps to key -1942502812, with no counter update.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = -1942502812;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, -1942502812);
                        break;
                    }
                case 15:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 15 maps to key 2145634555.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = 2145634555;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, 2145634555);
                        int current = CbpsSdkRequest.flowKey;
                        int masked = current & 3;
                        int doubled = (current ^ 3 | masked) << 1;
                        int negated = -((current | 3) & ~masked);
                        CbpsSdkRequest.flowState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                        break;
                    }
                case 16:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 16 maps to key -617910646.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = -617910646;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, -617910646);
                        // flowState becomes flowKey + 121, reduced % 128.
                        CbpsSdkRequest.flowState = (CbpsSdkRequest.flowKey + 121) % 128;
                        break;
                    }
                case 17:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Case 17 reads a Boolean. flag.getClass() throws NullPointerException if
                        // the stream yields null, so only a non-null flag reaches the record under
                        // key 190839516, which write emits as field 17.
                        Boolean flag = (Boolean) ProtocolStream.invoke(new Object[]{stream}, -1733313076, 1733313094,
                                System.identityHashCode(stream));
                        flag.getClass();
                        args[1] = 190839516;
                        args[2] = flag;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, -998178901, 998178941, 190839516);
                        int current = CbpsSdkRequest.flowKey;
                        int masked = current & 0x75;
                        int either = current ^ 0x75 | masked;
                        CbpsSdkRequest.flowState = ((masked & either) + (either | masked)) % 128;
                        break;
                    }
                case 18:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 18 maps to key 1082867806.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = 1082867806;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, 1082867806);
                        int state = CbpsSdkRequest.flowState;
                        int masked = state & 0x69;
                        // rest is state ^ 0x69 and doubled is (state & 0x69) << 1, so the sum is
                        // state + 105. State 30 gives 119 + 16 = 135, kept as 7.
                        int rest = (state | 0x69) & ~masked;
                        int doubled = masked << 1;
                        CbpsSdkRequest.flowKey = ((rest & doubled) + (rest | doubled)) % 128;
                        break;
                    }
                case 19:
                    {
                        // Case 19 reads the claims list through a fresh adapter from getClaims,
                        // which is bound to this record and key -321705280.
                        getClaims().read(stream);
                        int current = CbpsSdkRequest.flowKey;
                        int masked = current & 0x6d;
                        int doubled = (current ^ 0x6d | masked) << 1;
                        int negated = -((current | 0x6d) & ~masked);
                        CbpsSdkRequest.flowState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                        break;
                    }
                case 20:
                    {
                        Object[] args = new Object[3];
                        args[0] = record;
                        // Wire field 20 maps to key 1752981687, the same key setPrimaryPayload
                        // writes.
                        MessageBase value = (MessageBase) ValueCodec.invoke(new Object[]{stream}, -241019805, 241019823,
                                (int) System.currentTimeMillis());
                        args[1] = 1752981687;
                        args[2] = value;
                        MessageBase result = (MessageBase) MessageRecord.dispatch(args, 2116549048, -2116549025, 1752981687);
                        int state = CbpsSdkRequest.flowState;
                        int shifted = ((state | 0x7a) << 1) - (state ^ 0x7a);
                        // shifted is state + 0x7a, and ~shifted + (shifted << 1) is shifted - 1,
                        // so flowKey becomes state + 121 reduced % 128.
                        CbpsSdkRequest.flowKey = (~shifted + (shifted << 1)) % 128;
                        break;
                    }
                default:
                    break;
            }
            // Together these lines add one to index. For index 3, xor is 2 and carry is 2, so ((2
            // | 2) << 1) - (2 ^ 2) gives 4.
            int xor = index ^ 1;
            int carry = (index & 1) << 1;
            index = ((xor | carry) << 1) - (carry ^ xor);
            int current = CbpsSdkRequest.flowKey;
            int masked = current & 0x43;
            int rest = (current | 0x43) & ~masked;
            int doubled = masked << 1;
            CbpsSdkRequest.flowState = ((rest & doubled) + (rest | doubled)) % 128;
        }
        // Reached only through the breaks above, once the count is used up or the stream's boolean
        // has come back true.
        int current = CbpsSdkRequest.flowKey;
        int step = (current & 0x6c) + (current | 0x6c) - 1;
        CbpsSdkRequest.flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the record's hash, which matches equals, since equals also compares the records.
     */
    @Override
    public final int hashCode() {
        int state = CbpsSdkRequest.flowState;
        // ((state | 0xb) << 1) - (state ^ 0xb) is state + 11.
        flowKey = (((state | 0xb) << 1) - (state ^ 0xb)) % 128;
        int hashCode = message.hashCode();
        int sum = flowKey + 59;
        CbpsSdkRequest.flowState = sum % 128;
        if (sum % 2 != 0) {
            int trap = 69 / 0;
        }
        return hashCode;
    }

    /**
     * Uses the same dispatch as setPrimaryPayload, aimed at key -725869738. read stores wire field
     * 5 under that key, and write emits it as field 5. The returned MessageBase is not kept.
     */
    public final void setSecondaryPayload(EncodedValue value) {
        Integer fieldId = -725869738;
        // flowState becomes flowKey + 3 here, before the record is touched.
        int sum = flowKey + 3;
        CbpsSdkRequest.flowState = sum % 128;
        int parity = sum % 2;
        MessageRecord record = this.message;
        if (parity != 0) {
            MessageBase result = (MessageBase) MessageRecord.dispatch(new Object[]{record, fieldId, value}, 457508261, -457508246, -725869738);
            throw null;
        }
        MessageBase result = (MessageBase) MessageRecord.dispatch(new Object[]{record, fieldId, value}, 457508261, -457508246, -725869738);
        int state = CbpsSdkRequest.flowState;
        flowKey = IntMath.subtractMod(state & ~0x17 | ~state & 0x17, ~((state & 0x17) << 1), 1, 128);
    }

    // Writes every set field of this request to the stream with its wire field number.
    @Override
    public final void write(ProtocolStream stream) {
        // Begins by counting the record's entries. An empty record gets a single short write and
        // an early return. Anything else is written between an opening and a closing stream call,
        // one numbered field per entry.
        int state = CbpsSdkRequest.flowState;
        // (state & 0x1d) + (state | 0x1d) is state + 29. State 8 gives 8 + 29 = 37.
        int sum = (state & 0x1d) + (state | 0x1d);
        CbpsSdkRequest.flowKey = sum % 128;
        int parity = sum % 2;
        MessageRecord record = this.message;
        int fieldCount;
        populated: {
            if (parity == 0) {
                // Takes the record's entry count through a dispatch call that has the record as
                // its only argument.
                fieldCount = ((Integer) MessageRecord.dispatch(new Object[]{record}, 206574900, -206574866, System.identityHashCode(record)))
                        .intValue();
                int trap = 26 / 0;
                if (fieldCount != 0) {
                    break populated;
                }
            } else {
                fieldCount = ((Integer) MessageRecord.dispatch(new Object[]{record}, 206574900, -206574866, System.identityHashCode(record)))
                        .intValue();
                // A non-zero count leaves the labelled block and goes on to the full write after
                // it.
                if (fieldCount != 0) {
                    break populated;
                }
            }
            // For an empty record, the stream receives one call with a small int, 1 or 0 depending
            // on the parity of flowState + 37. The method then returns without the opening or
            // closing calls used for non-empty records.
            int next = CbpsSdkRequest.flowState + 37;
            CbpsSdkRequest.flowKey = next % 128;
            if (next % 2 == 0) {
                ProtocolStream.invoke(new Object[]{stream, 1}, 2027605755, -2027605748, 1);
                return;
            }
            ProtocolStream.invoke(new Object[]{stream, 0}, 2027605755, -2027605748, 0);
            return;
        }
        // This opening call for a non-empty record must come before the first field number; the
        // matching closing call follows the loop.
        ProtocolStream.invoke(new Object[]{stream}, 1208310311, -1208310305, System.identityHashCode(stream));
        int current = CbpsSdkRequest.flowState;
        int masked = current & 0x61;
        int either = current ^ 0x61 | masked;
        CbpsSdkRequest.flowKey = ((masked ^ either) + ((either & masked) << 1)) % 128;
        int index = 0;
        // Entries are visited by position from 0 to fieldCount - 1, so fields are written in the
        // record's own order, not sorted by wire number.
        while (index < fieldCount) {
            int key = CbpsSdkRequest.flowKey;
            int low = key & 0x1d;
            int step = low + (key ^ 0x1d | low);
            CbpsSdkRequest.flowState = step % 128;
            // entry.getId() gives the record key, not the wire number; the switch translates each
            // known key to its wire number. The default branch passes over entries with other
            // keys.
            FieldEntry entry = (FieldEntry) MessageRecord.dispatch(new Object[]{record, index}, -476052109, 476052115, index);
            int entryId = entry.getId();
            if (step % 2 != 0) {
                int trap = 27 / 0;
            }
            switch (entryId) {
                // Each value case writes the wire number first and then lets ValueCodec encode the
                // unpacked entry onto the stream, the reverse of the decode in read. Here key
                // -1942502812 goes out as field 14.
                case -1942502812:
                    {
                        ProtocolStream.invoke(new Object[]{stream, 14L}, -1172939656, 1172939670, System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        break;
                    }
                case -1937911219:
                    {
                        // Key -1937911219 is written as field 10.
                        ProtocolStream.invoke(new Object[]{stream, 10L}, -1172939656, 1172939670, System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        int flow = CbpsSdkRequest.flowKey;
                        int mix = flow & ~0xd | ~flow & 0xd;
                        int carry = -(-((flow & 0xd) << 1));
                        CbpsSdkRequest.flowState = ((mix & carry) + (carry | mix)) % 128;
                        break;
                    }
                // For a nested DeviceAppId, the child record is extracted first. Only when it is
                // non-null are the number 3 and the child's own fields written, so an absent child
                // leaves nothing on the stream.
                case -1899826270:
                    {
                        Object[] args = new Object[1];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        MessageRecord child = (MessageRecord) MessageBase.invoke(args, 1821810299, -1821810299,
                                System.identityHashCode(args[0] = FieldEntry.unpack(entryArgs)));
                        if (child != null) {
                            ProtocolStream.invoke(new Object[]{stream, 3L}, -1172939656, 1172939670, System.identityHashCode(stream));
                            new DeviceAppId(child).write(stream);
                        }
                        break;
                    }
                case -725869738:
                    {
                        // Key -725869738, set by setSecondaryPayload or read from field 5, goes
                        // out as field 5.
                        ProtocolStream.invoke(new Object[]{stream, 5L}, -1172939656, 1172939670, System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        break;
                    }
                case -626163561:
                    {
                        // Key -626163561 is written as field 9.
                        ProtocolStream.invoke(new Object[]{stream, 9L}, -1172939656, 1172939670, System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        int flow = CbpsSdkRequest.flowKey;
                        // The inner sum is flow + 80, and -2 - ~x is x - 1, so flowState becomes
                        // flow + 79.
                        CbpsSdkRequest.flowState = (-2 - ~((flow & 0x50) + (flow | 0x50))) % 128;
                        break;
                    }
                case -617910646:
                    {
                        // Key -617910646 is written as field 16.
                        ProtocolStream.invoke(new Object[]{stream, 16L}, -1172939656, 1172939670,
                                System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        int flow = CbpsSdkRequest.flowState;
                        int bits = flow & 5;
                        CbpsSdkRequest.flowKey = (((flow | 5) & ~bits) + (bits << 1)) % 128;
                        break;
                    }
                case -609270800:
                    {
                        // Key -609270800 is written as field 13.
                        ProtocolStream.invoke(new Object[]{stream, 13L}, -1172939656, 1172939670,
                                System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        int flow = CbpsSdkRequest.flowKey;
                        CbpsSdkRequest.flowState = (-2 - ~((flow ^ 0x58) + ((flow & 0x58) << 1))) % 128;
                        break;
                    }
                // This case writes the claims list. A null RepeatedValue writes nothing. Otherwise
                // the number 19 is written, and a FieldAdapter over the list writes the elements;
                // it is given a CbpsSdkClaim on MessageRecord.EMPTY, as in getClaims.
                case -321705280:
                    {
                        Object[] args = new Object[1];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        RepeatedValue list = (RepeatedValue) MessageBase.invoke(args, -1741918908, 1741918916,
                                System.identityHashCode(args[0] = FieldEntry.unpack(entryArgs)));
                        if (list != null) {
                            ProtocolStream.invoke(new Object[]{stream, 19L}, -1172939656, 1172939670,
                                    System.identityHashCode(stream));
                            new FieldAdapter<>(list, new CbpsSdkClaim(MessageRecord.EMPTY)).write(stream);
                            int flow = CbpsSdkRequest.flowState + 20;
                            CbpsSdkRequest.flowKey = (~flow + (flow << 1)) % 128;
                        }
                        break;
                    }
                case -245350191:
                    {
                        // Key -245350191 is written as field 7.
                        ProtocolStream.invoke(new Object[]{stream, 7L}, -1172939656, 1172939670,
                                System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        int flow = CbpsSdkRequest.flowState;
                        CbpsSdkRequest.flowKey = (((flow | 1) << 1) - (flow ^ 1)) % 128;
                        break;
                    }
                case -221915691:
                    {
                        // Key -221915691 is written as field 8.
                        ProtocolStream.invoke(new Object[]{stream, 8L}, -1172939656, 1172939670,
                                System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        int flow = CbpsSdkRequest.flowKey + 115;
                        CbpsSdkRequest.flowState = flow % 128;
                        break;
                    }
                // The Boolean is fetched and checked with getClass before the number 17 is
                // written, so a null value throws before any output for this entry. The flag then
                // goes out through a second stream call that takes the stream and the flag.
                case 190839516:
                    {
                        Object[] args = new Object[2];
                        args[0] = stream;
                        Object[] valueArgs = new Object[1];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        (args[1] = (Boolean) MessageBase.invoke(valueArgs, -142015533, 142015547,
                                System.identityHashCode(valueArgs[0] = FieldEntry.unpack(entryArgs))))
                                .getClass();
                        ProtocolStream.invoke(new Object[]{stream, 17L}, -1172939656, 1172939670,
                                System.identityHashCode(stream));
                        ProtocolStream.invoke(args, -279122820, 279122829, System.identityHashCode(stream));
                        int flow = CbpsSdkRequest.flowKey;
                        int bits = flow & 0x5b;
                        int next = ((flow | 0x5b) & ~bits) + (bits << 1);
                        CbpsSdkRequest.flowState = next % 128;
                        break;
                    }
                // Key 549953928 is written as field 6, through DeviceInfo, only when the child
                // exists, in the same order as the DeviceAppId case.
                case 549953928:
                    {
                        Object[] args = new Object[1];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        MessageRecord child = (MessageRecord) MessageBase.invoke(args, 1821810299, -1821810299,
                                System.identityHashCode(args[0] = FieldEntry.unpack(entryArgs)));
                        if (child != null) {
                            ProtocolStream.invoke(new Object[]{stream, 6L}, -1172939656, 1172939670,
                                    System.identityHashCode(stream));
                            new DeviceInfo(child).write(stream);
                            System.identityHashCode(this);
                            System.identityHashCode(this);
                        }
                        break;
                    }
                // The stored int is mapped with fromName as in getAction, but here a null action
                // is tolerated: the entry is simply not written. Otherwise a number is written,
                // followed by action.index(), the form that read case 1 decodes with fromIndex.
                case 913951781:
                    {
                        Object[] args = new Object[1];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        CbpsSdkAction action = CbpsSdkAction.fromName(((Integer) MessageBase.invoke(args, 133283821, -133283820,
                                System.identityHashCode(args[0] = FieldEntry.unpack(entryArgs)))).intValue());
                        if (action != null) {
                            int flow = CbpsSdkRequest.flowKey;
                            int bits = flow & 0x51;
                            int mix = ((flow ^ 0x51 | bits) << 1) - ~-((flow | 0x51) & ~bits) - 1;
                            CbpsSdkRequest.flowState = mix % 128;
                            if (mix % 2 != 0) {
                                ProtocolStream.invoke(new Object[]{stream, 0L}, -1172939656, 1172939670,
                                        System.identityHashCode(stream));
                                ProtocolStream.invoke(new Object[]{stream, (long) action.index()}, -1172939656,
                                        1172939670, System.identityHashCode(stream));
                            } else {
                                ProtocolStream.invoke(new Object[]{stream, 1L}, -1172939656, 1172939670,
                                        System.identityHashCode(stream));
                                ProtocolStream.invoke(new Object[]{stream, (long) action.index()}, -1172939656,
                                        1172939670, System.identityHashCode(stream));
                            }
                        }
                        break;
                    }
                case 1082867806:
                    {
                        // Key 1082867806 is written as field 18.
                        ProtocolStream.invoke(new Object[]{stream, 18L}, -1172939656, 1172939670,
                                System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        break;
                    }
                case 1137830689:
                    {
                        // Key 1137830689 is written as field 12.
                        ProtocolStream.invoke(new Object[]{stream, 12L}, -1172939656, 1172939670,
                                System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        int flow = CbpsSdkRequest.flowKey;
                        CbpsSdkRequest.flowState = IntMath.addMod(flow ^ 0xc, (flow & 0xc) << 1, 1, 128);
                        break;
                    }
                case 1253280768:
                    {
                        // Key 1253280768 is written as field 4.
                        ProtocolStream.invoke(new Object[]{stream, 4L}, -1172939656, 1172939670,
                                System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        int flow = CbpsSdkRequest.flowKey;
                        int bits = flow & 5;
                        CbpsSdkRequest.flowState = IntMath.subtractMod(bits, ~-(-(flow ^ 5 | bits)), 1, 128);
                        break;
                    }
                case 1415445116:
                    {
                        // Key 1415445116 is written as field 11.
                        ProtocolStream.invoke(new Object[]{stream, 11L}, -1172939656, 1172939670,
                                System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        int flow = CbpsSdkRequest.flowState;
                        CbpsSdkRequest.flowKey = IntMath.addMod(flow & 0x78, flow | 0x78, 1, 128);
                        break;
                    }
                case 1752981687:
                    {
                        // Key 1752981687, set by setPrimaryPayload or read from wire field 20,
                        // goes out as field 20.
                        ProtocolStream.invoke(new Object[]{stream, 20L}, -1172939656, 1172939670,
                                System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        int flow = CbpsSdkRequest.flowKey;
                        CbpsSdkRequest.flowState = ((flow ^ 0x6b) + ((flow & 0x6b) << 1)) % 128;
                        break;
                    }
                // The int under key 1770865346 is read first, then the number 2 is written, then
                // the value widened to long. Widening keeps the sign, so -5 goes out as -5, and
                // read's narrowing restores it.
                case 1770865346:
                    {
                        Object[] args = new Object[2];
                        args[0] = stream;
                        Object[] valueArgs = new Object[1];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        int number = ((Integer) MessageBase.invoke(valueArgs, 1668574130, -1668574118,
                                System.identityHashCode(valueArgs[0] = FieldEntry.unpack(entryArgs))))
                                .intValue();
                        ProtocolStream.invoke(new Object[]{stream, 2L}, -1172939656, 1172939670,
                                System.identityHashCode(stream));
                        args[1] = (long) number;
                        ProtocolStream.invoke(args, -1172939656, 1172939670, System.identityHashCode(stream));
                        int flow = CbpsSdkRequest.flowState;
                        CbpsSdkRequest.flowKey = ((flow & 0x65) + (flow | 0x65)) % 128;
                        break;
                    }
                case 2145634555:
                    {
                        // Key 2145634555 is written as field 15.
                        ProtocolStream.invoke(new Object[]{stream, 15L}, -1172939656, 1172939670,
                                System.identityHashCode(stream));
                        Object[] args = new Object[2];
                        Object[] entryArgs = {entry};
                        System.identityHashCode(entry);
                        args[0] = FieldEntry.unpack(entryArgs);
                        args[1] = stream;
                        ValueCodec.invoke(args, 1204756384, -1204756363, (int) System.currentTimeMillis());
                        int flow = CbpsSdkRequest.flowState;
                        int mix = flow & ~0x33 | ~flow & 0x33;
                        int carry = (flow & 0x33) << 1;
                        CbpsSdkRequest.flowKey = (((mix | carry) << 1) - (carry ^ mix)) % 128;
                        break;
                    }
                default:
                    break;
            }
            int overlap = index & 0x52;
            int shifted = ((index ^ 0x52 | overlap) << 1) - ((index | 0x52) & ~overlap);
            // shifted is index + 0x52, and 0xffffffb0 is ~0x4f, which is -80 as an int, so this
            // line gives shifted - 80 - 1 and index grows by one. Index 0 gives shifted 82, and 82
            // - 80 - 1 = 1.
            index = (shifted & ~0x4f) + (shifted | 0xffffffb0) - 1;
            int flow = CbpsSdkRequest.flowState;
            CbpsSdkRequest.flowKey = IntMath.combineMod(flow ^ 0x1e, (flow & 0x1e) << 1, -1, 128);
        }
        // This closing call pairs with the opening call before the loop. It runs after all
        // entries, including when none matched a known key.
        ProtocolStream.invoke(new Object[]{stream}, -1564088360, 1564088362, System.identityHashCode(stream));
        int last = CbpsSdkRequest.flowKey;
        int lowBits = last & 0x17;
        int rest = (last | 0x17) & ~lowBits;
        int doubled = lowBits << 1;
        int next = (rest & doubled) + (rest | doubled);
        // rest + doubled equals last + 0x17. Last 10 gives 23 + 10 = 33.
        CbpsSdkRequest.flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the record's text unchanged; the request adds nothing of its own.
     */
    @Override
    public final String toString() {
        int state = CbpsSdkRequest.flowState;
        int sum = (state & 0x7a) + (state | 0x7a) - 1;
        flowKey = sum % 128;
        int parity = sum % 2;
        String text = message.toString();
        if (parity == 0) {
            int trap = 61 / 0;
        }
        System.identityHashCode(this);
        System.identityHashCode(this);
        return text;
    }

    /**
     * Keeps the record by reference, with no copy. Null is rejected with NullPointerException
     * before the field is set, which keeps message non-null for every other method.
     */
    public CbpsSdkRequest(MessageRecord message) {
        Objects.requireNonNull(message);
        this.message = message;
    }
}
