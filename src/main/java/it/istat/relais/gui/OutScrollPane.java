/*
 * Sends text printed to a PrintStream into a read-only text area inside this scroll pane. Bytes
 * written to the inner OutputStream are decoded with the platform default charset and handed to
 * the event thread with invokeLater, where they are appended and the view is scrolled down. The
 * public append(String) takes the same event-thread path for text that is already a string.
 */
package it.istat.relais.gui;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/** class to send output from a stream to a TextArea in a scrollable window **/
public class OutScrollPane extends JScrollPane {
	
	private static final long serialVersionUID = 1L;
	private JTextArea textArea;
	/**
	 * Created at field initialisation, so getOutputStream() returns the same stream for the whole
	 * life of the pane.
	 */
	private PrintStream out = new PrintStream(new OutScrollPaneStream());
	private Charset charset = Charset.defaultCharset();
	
	public OutScrollPane(){
		super();
		textArea = new JTextArea();
		textArea.setEditable(false);
		this.getViewport().add(textArea);
	}
	
	public PrintStream getOutputStream(){
		return out;
	}
	
	public void append(final String str){
		
		Runnable append = new Runnable(){
			public void run(){
				textArea.append(str);
			    // Moves the vertical bar to the text area's preferred height so the newest output
			    // stays in view.
			    OutScrollPane.this.getVerticalScrollBar().setValue(textArea.getPreferredScrollableViewportSize().height);
			}
		};
		SwingUtilities.invokeLater(append);
	}
	
	private synchronized void append(ByteBuffer buffer){
		// Decoding happens on the calling thread into an immutable String, so the caller can clear
		// and reuse the buffer before the event thread runs.
		final String str = charset.decode(buffer).toString();
		Runnable append = new Runnable(){
			public void run(){
				textArea.append(str);
			    OutScrollPane.this.getVerticalScrollBar().setValue(textArea.getPreferredScrollableViewportSize().height);
			}
		};
		SwingUtilities.invokeLater(append);
	}
	
	public void clearAll(){
		textArea.setText("");
	}
		
	//OutputStream that outputs to OutScrollPane
	private class OutScrollPaneStream extends OutputStream{
		
		/**
		 * One shared 1024-byte buffer, reused by the one-byte and short-array writes and cleared
		 * after each.
		 */
		private ByteBuffer buffer = ByteBuffer.allocate(1024);

		public synchronized void write(int b){
			buffer.put((byte)b);
			// flip() limits the buffer to the bytes just put, so decode reads exactly those bytes.
			buffer.flip();
			OutScrollPane.this.append(buffer);
			buffer.clear();
		}
		
		public synchronized void write(byte[] b){
			// An array of 1024 bytes or more would overflow the shared buffer, so it goes to
			// write(b, 0, len), which wraps the array instead.
			if(b.length < buffer.capacity()){
				buffer.put(b);
				buffer.flip();
				OutScrollPane.this.append(buffer);
				buffer.clear();
			}else{
				write(b, 0, b.length);
			}
		}
		
		public synchronized void write(byte[] b, int off, int len){
			// The bytes of one write are decoded together, so a character of several bytes stays whole.
			OutScrollPane.this.append(ByteBuffer.wrap(b, off, len));
		}
		
		/**
		 * Nothing is held back between writes, because each write is posted at once, so flush and
		 * close have nothing to do.
		 */
		public void flush(){}
		public void close(){}
	}

}
