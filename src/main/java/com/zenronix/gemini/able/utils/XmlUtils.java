/*
 * Converts JAXB-annotated objects to UTF-8 XML strings and back, building a fresh JAXBContext on
 * every call.
 */
package com.zenronix.gemini.able.utils;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

/**
 * XML与对象互转（JAXB）
 */
public class XmlUtils {

    private XmlUtils() {
    }

    /**
     * 对象转xml
     */
    public static String objToXml(Object obj) throws Exception {
        // The context is built from obj's runtime class, so obj must be non-null and carry JAXB
        // root-element mapping like the EMAIL_DATA bean.
        Marshaller marshaller = JAXBContext.newInstance(obj.getClass()).createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        StringWriter writer = new StringWriter();
        marshaller.marshal(obj, writer);
        return writer.toString();
    }

    /**
     * xml转对象
     */
    public static Object xmlToObj(String xml, Class<?> clazz) throws Exception {
        // The caller casts the returned Object to clazz. Malformed XML surfaces as the declared
        // Exception.
        return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(new StringReader(xml));
    }
}
