/*
 * Supplies ReportGson objects: the factory itself is one lazily created instance held in a nested
 * holder class, while each get builds a new ReportGson.
 */
package app.popup;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<ReportGson> {
	public static SingletonFactory getInstance() {
		return SingletonFactory.SingletonHolder.instance;
	}

	@Override
	public ReportGson get() {
		return newInstance();
	}

	public static ReportGson newInstance() {
		return new ReportGson();
	}

	private static final class SingletonHolder {
		private static final SingletonFactory instance = new SingletonFactory();
	}
}
