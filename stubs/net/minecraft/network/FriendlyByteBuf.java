// Stand-in for Minecraft 1.19.4 (host): a packet buffer; tags travel by Java serialization.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);
	private DataInputStream in;

	private DataInputStream in() {
		// Bytes written after the first read are never readable here, unlike a real
		// FriendlyByteBuf.
		if (in == null)
			in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		return in;
	}

	public FriendlyByteBuf writeInt(int value) {
		try {
			out.writeInt(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public int readInt() {
		try {
			return in().readInt();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		try {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			// Java serialization with a length prefix replaces the real buffer's binary NBT.
			try (ObjectOutputStream o = new ObjectOutputStream(b)) {
				o.writeObject(tag);
			}
			out.writeInt(b.size());
			out.write(b.toByteArray());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public CompoundTag m_130260_() {
		try {
			byte[] data = new byte[in().readInt()];
			in().readFully(data);
			try (ObjectInputStream o = new ObjectInputStream(new ByteArrayInputStream(data))) {
				return (CompoundTag) o.readObject();
			}
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
