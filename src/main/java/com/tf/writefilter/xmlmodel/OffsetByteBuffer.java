/*
 * Reads and writes little-endian bytes, shorts and ints in a byte array, with every position
 * counted from a base offset. A read or write at pos touches buffer[offset + pos] onward. No
 * bounds are checked beyond the array's own, so out-of-range positions throw
 * ArrayIndexOutOfBoundsException. The unsigned readers mask each byte with 0xFF, and the signed
 * readers narrow those results. Writers store only the low bytes of the given value.
 */
package com.tf.writefilter.xmlmodel;

public class OffsetByteBuffer {
    private int offset = 0;
    private byte[] buffer = null;

    public OffsetByteBuffer(){}

    public OffsetByteBuffer(byte[] buffer)  {
        this.setBuffer(buffer);
    }

    public OffsetByteBuffer(byte[] buffer, int offset) {
        this.setBuffer(buffer);
        // The offset defaults to 0 and is fixed after construction, because there is no setter for
        // it.
        this.offset=offset;
    }

    public int getOffset() {
        return offset;
    }

    public int readUnsignedByte(int pos) {
        return 0xFF & buffer[offset+pos];
    }

    public int readUnsignedShort(int pos) {
        // Low byte first: bytes 0x34, 0x12 at pos and pos+1 give 0x1234.
        return (readUnsignedByte(pos+1)<<8)|readUnsignedByte(pos);
    }

    public long readUnsignedInt(int pos) {
        // The result is a long so that values up to 0xFFFFFFFF stay positive, for example bytes FF
        // FF FF FF give 4294967295.
        return (((long)readUnsignedByte(pos+3))<<24) | (((long)readUnsignedByte(pos+2))<<16)| (((long)readUnsignedByte(pos+1))<<8) |  (long)readUnsignedByte(pos);
    }

    public int readByte(int pos) {
        return buffer[offset+pos];
    }

    public int readShort(int pos) {
        // The cast to short sign-extends: bytes FF FF read as 65535 unsigned and then become -1.
        return (short)readUnsignedShort(pos);
    }

    public long readInt(int pos) {
        // The int cast restores the sign before widening, so 0xFFFFFFFF comes back as -1L rather
        // than 4294967295.
        return (int) readUnsignedInt(pos);
    }


    public void writeByte(int pos, int val) {
        buffer[offset+pos]= (byte)(val & 0xFF);
    }

    public void writeShort(int pos,int val) {
        buffer[offset+pos]= (byte)(val & 0xFF);
        buffer[offset+pos+1]=  (byte)((val>>8) & 0xFF);
    }

    /**
     * Only the low 32 bits of val are stored, and higher bits are dropped.
     */
    public void writeInt(int pos,long val) {
        buffer[offset+pos]=   (byte)(val & 0xFF);
        buffer[offset+pos+1]= (byte)((val>>8) & 0xFF);
        buffer[offset+pos+2]= (byte)((val>>16) & 0xFF);
        buffer[offset+pos+3]= (byte)((val>>24) & 0xFF);
    }

    public void writeByteValue(int pos, int val) {
        writeByte(pos,val);
    }

    public void writeShortValue(int pos,int val) {
        writeShort(pos,val);
    }

    public void writeIntValue(int pos,long val) {
        writeInt(pos,val);
    }


    public void copyFrom(int pos,OffsetByteBuffer pobb) {
        // Copies everything in pobb from its offset to the end of its array into this buffer at
        // offset+pos, so the destination must have that much room.
        System.arraycopy(pobb.getBuffer(), pobb.getOffset(), buffer, offset+pos, pobb.getRemaining());
    }

    public void setBuffer(byte[] b) {
         buffer = b;
    }

    public void writeBytes(int pos, byte[] b){
        System.arraycopy(b,0,buffer,offset+pos, b.length);
    }

    public byte[] readBytes(int pos,int len){
        byte[] b= new byte[len];
        System.arraycopy(buffer,offset+pos, b,0,len);
        return b;
    }

    public byte[] getBuffer() {
        return buffer;
    }
    
    public int getRemaining(){
        // Counts from the base offset to the array's end, not from any read position.
        return buffer.length-offset;
    }
}
