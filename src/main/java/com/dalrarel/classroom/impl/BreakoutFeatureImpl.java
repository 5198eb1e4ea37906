/*
 * Turns Java participants and rooms into the handles BreakoutModelWrapper takes: participants
 * become int roster addresses, rooms become long native addresses. The breakout model's address is
 * read again on each call rather than kept. dispose releases only the breakout model pointer and
 * does not touch the classroom pointer.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.BreakoutFeature;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Room;

import java.util.List;

/**
 * Forwards every breakout call to the wrapper with the breakout model's native address; the
 * classroom's address goes along where rooms are made or removed.
 */
public class BreakoutFeatureImpl implements BreakoutFeature {

    private final BreakoutModelWrapper wrapper;
    private final NativeSharedPtr breakoutModel;
    /**
     * Read only by createRoom and deleteRooms, the two calls that make or remove rooms.
     */
    private final NativeSharedPtr classroom;

    public BreakoutFeatureImpl(BreakoutModelWrapper wrapper, NativeSharedPtr breakoutModel, NativeSharedPtr classroom) {
        this.wrapper = wrapper;
        this.breakoutModel = breakoutModel;
        this.classroom = classroom;
    }

    @Override public boolean getCanSelfMove() {
        return wrapper.getCanSelfMove(breakoutModel.getAddress());
    }

    @Override public void setCanSelfMove(boolean selfMove) {
        wrapper.setCanSelfMove(breakoutModel.getAddress(), selfMove);
    }

    @Override public void createRoom(String groupName, boolean transient_, List<Participant> members) {
        wrapper.createRoom(breakoutModel.getAddress(), classroom.getAddress(), groupName, transient_, addresses(members));
    }

    @Override public void deleteRooms(List<Room> rooms) {
        // A null list throws NullPointerException at size(); an empty list sends an empty array.
        // Two rooms give an array of their two native addresses, in list order.
        long[] roomAddresses = new long[rooms.size()];
        for (int i = 0; i < roomAddresses.length; i++) {
            roomAddresses[i] = rooms.get(i).getNativeAddress();
        }
        wrapper.deleteRooms(breakoutModel.getAddress(), classroom.getAddress(), roomAddresses);
    }

    @Override public void redistributeToPreviousRooms(boolean randomize) {
        wrapper.redistributeToPreviousRooms(breakoutModel.getAddress(), randomize);
    }

    @Override public void joinRoom(Room group, List<Participant> members) {
        // A null members list reaches native code as an empty int array, through addresses().
        wrapper.joinRoom(breakoutModel.getAddress(), group.getNativeAddress(), addresses(members));
    }

    @Override public void rejoinMainRoom() {
        wrapper.rejoinMainRoom(breakoutModel.getAddress());
    }

    @Override public BreakoutError getNextError() {
        return wrapper.getNextError(breakoutModel.getAddress());
    }

    @Override public String getLastRoom(Participant participant) {
        return wrapper.getLastRoom(breakoutModel.getAddress(), participant.getAddress());
    }

    @Override public void renameRoom(Room room, String newName) {
        wrapper.renameRoom(breakoutModel.getAddress(), room.getNativeAddress(), newName);
    }

    @Override public void dispose() {
        // Only the breakout model is released here; the classroom pointer stays as it was.
        breakoutModel.dispose();
    }

    private static int[] addresses(List<Participant> members) {
        // A null list becomes an empty array, not an exception: createRoom with null members sends
        // int[0]. A null element inside the list still throws NullPointerException.
        int[] addresses = new int[members == null ? 0 : members.size()];
        for (int i = 0; i < addresses.length; i++) {
            addresses[i] = members.get(i).getAddress();
        }
        return addresses;
    }
}
