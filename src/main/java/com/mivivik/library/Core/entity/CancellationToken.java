/*
 * Holds a cancel flag that callers set or clear, plus a list of messages; toString renders the
 * messages as a list that starts with a newline and puts each message on its own tab-indented
 * line, numbered from 0.
 */
package com.mivivik.library.Core.entity;

import java.util.ArrayList;

public class CancellationToken {

	boolean cancel;
	final ArrayList<String> cancelMsg= new ArrayList<>(1);
	
	public CancellationToken reset() {
		// Only the flag is cleared; messages added earlier stay in the list.
		cancel = false;
		return this;
	}
	
	public CancellationToken cancel() {
		cancel = true;
		return this;
	}
	
	public void addMsg(String msg) {
		cancelMsg.add(msg);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("\n");
		
		for(int i=0; i<cancelMsg.size(); i++) {
			final Object item = cancelMsg.get(i);
			
			sb.append("\t");
			sb.append(i);
			sb.append(". ");
			sb.append(item != null ? item.toString() : "[null]");
			sb.append("\n");
		}
		
		return sb.toString();
	}

	public boolean isCancel() {
		return cancel;
	}
}
