/*
 * Round-trip tests for the binary codec. A full ReportRequest holding every record type is
 * written, read back and checked field by field. A hand-built struct shows that a reader takes the
 * fields a PropertyBag knows, skips the rest, and fails when a required field is absent.
 */
package com.dataeye.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dataeye.analytics.ByteBlock;
import com.dataeye.analytics.EventRecord;
import com.dataeye.analytics.PropertyBag;
import com.dataeye.analytics.ReportRequest;
import com.dataeye.analytics.SessionRecord;
import com.dataeye.analytics.StatusInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

public class CodecTest {
    @Test
    public void readerReadsBackEveryFieldTypeTheRecordsUse() {
        EventRecord event = new EventRecord();
        // A non-ASCII name checks that multi-byte text survives the round trip.
        event.eventName = "事件";
        // Long.MAX_VALUE, the count -1 and the byte -8 check that signs and widths survive
        // encoding.
        event.startTime = Long.MAX_VALUE;
        event.params = new HashMap();
        event.params.put("k", "v");
        event.count = -1;
        SessionRecord session = new SessionRecord();
        session.sessionId = "s";
        session.duration = 7;
        ByteBlock error = new ByteBlock();
        error.data = new byte[] { 1, -2, 3 };
        error.size = 3;
        ReportRequest request = new ReportRequest();
        request.protocolVersion = (byte) -8;
        request.status = new StatusInfo();
        request.status.message = "ok";
        request.events = new ArrayList(Collections.singletonList(event));
        request.sessions = new ArrayList(Collections.singletonList(session));
        request.errors = new ArrayList(Collections.singletonList(error));
        // Needs more than 32 bits, so any truncation to an int would lose it.
        request.sequence = 1L << 40;
        request.extras = new HashMap();
        request.extras.put("x", "y");

        ReportRequest read = new ReportRequest();
        read.readFrom(new BinaryReader(request.toByteArray()));
        assertEquals(-8, read.protocolVersion);
        assertEquals("ok", read.status.message);
        assertEquals(1L << 40, read.sequence);
        assertEquals("y", read.extras.get("x"));
        // payments is never set, so an absent optional field must read back as null.
        assertNull(read.payments);
        EventRecord readEvent = (EventRecord) read.events.get(0);
        assertEquals("事件", readEvent.eventName);
        assertEquals(Long.MAX_VALUE, readEvent.startTime);
        assertEquals("v", readEvent.params.get("k"));
        assertEquals(-1, readEvent.count);
        assertEquals(7, ((SessionRecord) read.sessions.get(0)).duration);
        assertArrayEquals(new byte[] { 1, -2, 3 }, ((ByteBlock) read.errors.get(0)).data);

        BinaryWriter writer = new BinaryWriter(1);
        // A boolean and a list of Long go through the bare writer and reader. The reads use tags 0
        // and 1, matching the writes.
        writer.write(true, 0);
        writer.write(Collections.singletonList(7L), 1);
        BinaryReader reader = new BinaryReader(writer.toByteArray());
        assertEquals(true, reader.read(false, 0, true));
        assertEquals(Collections.singletonList(7L), reader.read(new ArrayList(), 1, true));
    }

    @Test
    public void readerSkipsFieldsItDoesNotKnowAndFailsOnAMissingRequiredOne() {
        BinaryWriter writer = new BinaryWriter();
        // The anonymous struct writes a PropertyBag's fields at tags 0 and 1, then extra fields of
        // other types at tags 2, 3, 4 and 6.
        writer.write(new BinaryStruct() {
            @Override
            protected void writeTo(BinaryWriter binaryWriter) {
                binaryWriter.write("key", 0);
                binaryWriter.write(Collections.singletonMap("a", "1"), 1);
                binaryWriter.write(new StatusInfo(), 2);
                binaryWriter.write(Collections.singletonList("b"), 3);
                binaryWriter.write(new byte[] { 9 }, 4);
                binaryWriter.write((byte) 6, 6);
            }

            @Override
            protected void readFrom(BinaryReader binaryReader) {
            }
        }, 0);
        // A long at tag 5 and a map at tag 9 follow the struct, so reading tag 9 later means
        // getting past both the struct's extras and tag 5.
        writer.write(5L, 5);
        writer.write(Collections.singletonMap("c", 7), 9);
        BinaryReader reader = new BinaryReader(writer.toByteArray());
        // PropertyBag is expected to read only key and values here and to skip tags 2 to 6 inside
        // the struct.
        PropertyBag bag = (PropertyBag) reader.read(new PropertyBag(), 0, true);
        assertEquals("key", bag.key);
        assertEquals(Collections.singletonMap("a", "1"), bag.values);
        assertEquals(Collections.singletonMap("c", 7), reader.read(new HashMap(), 9, true));

        try {
            // An empty writer's bytes hold no fields, so required tag 0 is missing.
            new PropertyBag().readFrom(new BinaryReader(new BinaryWriter().toByteArray()));
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("require field not exist, tag: 0", expected.getMessage());
        }
    }
}
